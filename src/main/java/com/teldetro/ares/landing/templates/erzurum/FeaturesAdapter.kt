/*
 * Feeds a ViewPager image pages for feature items, tripling the item list so positions wrap
 * through the originals; each page is inflated at half the given height and its image loaded with
 * Glide.
 */
package com.teldetro.ares.landing.templates.erzurum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.teldetro.ares.landing.FeatureItem
import com.teldetro.ares.landing.R

class FeaturesAdapter(
    val context: Context,
    val features: MutableList<FeatureItem>,
    val calculatedHeight: Int
) : PagerAdapter() {
    /**
     * Read before the init block runs, so it holds the original size, not the tripled one.
     */
    val ogCount = features.size

    init {
        // Triple the list by appending two copies of the original items
        val originalItems = features.toList()
        features.addAll(originalItems)
        features.addAll(originalItems)
    }

    override fun getItemPosition(`object`: Any): Int {
        return ogCount % super.getItemPosition(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Maps a tripled position back to an original item, e.g. with 3 features position 7 shows
        // item 1.
        val index = position % ogCount
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_cyclic, container, false)

        val layoutParams = view.layoutParams
        // Pages take half the supplied height, e.g. 801 becomes 400 after truncation.
        layoutParams.height = (calculatedHeight * 0.5F).toInt()
        view.layoutParams = layoutParams

        val imageView: ImageView = view.findViewById(R.id.iv_image)
        Glide.with(context)
            .load(features[index].img_url)
            .into(imageView)

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        // Reports the tripled size, three times ogCount.
        return features.size
    }
}
