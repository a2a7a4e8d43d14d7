/*
 * Pages through a list of models in a ViewPager, with one inflated page per item showing its name.
 * Each page view also serves as the key object the pager tracks, so isViewFromObject compares the
 * two directly and destroyItem removes that same view.
 */
package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.model.HorizontalListModel

class HorizontalPagerAdapter (private val context: Context, private var list: List<HorizontalListModel> ) : PagerAdapter(){

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // attachToRoot is false so that the view can be added by hand below and then returned as
        // the page key.
        val view = LayoutInflater.from(context).inflate(R.layout.pager_adapter_item, parent, false)

        val itemNameTV: TextView = view.findViewById(R.id.pager_item_id)
        itemNameTV.text = list[position].name

        // The pager expects the page to be attached here, and the returned view is the object
        // destroyItem later receives.
        parent.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
