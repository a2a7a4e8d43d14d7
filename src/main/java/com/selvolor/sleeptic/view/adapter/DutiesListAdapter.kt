/*
 * Binds duties into rows showing a name, a background bitmap taken from a parallel list at the
 * same index, a selection mark, a premium badge and a "try" label. Taps on the whole row go to
 * ClickListener.checkedDuties and taps on the try label go to tryDuties, each with the position
 * and item. The badge appears only for users who are not premium when the duty's is_premium is
 * non-zero, and the try label is hidden for default duties. dutiesBgIconList must hold at least as
 * many bitmaps as dutiesList, or binding throws IndexOutOfBoundsException.
 */
package com.selvolor.sleeptic.view.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.DutiesListItemBinding
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.DutiesItem
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent

class DutiesListAdapter(private val dutiesList : List<DutiesItem>,
                        private val dutiesBgIconList: ArrayList<Bitmap>
) : RecyclerView.Adapter<DutiesListAdapter.ViewHolder>() , KoinComponent{

    var clickListener: ClickListener? = null
    private val rootScope = getKoin().rootScope

    private val cacheManager: CacheManager by lazy {
        rootScope.get(
            CacheManager::class,
            null,
            null
        )
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dutiesItem = dutiesList[position]
        holder.itemView.findViewById<TextView>(R.id.duties_name).text = dutiesItem.name
        // Hidden up front; the premium check further down sets its final visibility.
        holder.itemView.findViewById<ImageView>(R.id.duties_pro_icon).visibility = View.GONE
        // The label text comes from the static string table through Utils and is looked up again
        // on every bind.
        holder.itemView.findViewById<TextView>(R.id.try_duties).text = Utils.getStaticString("DUTIES_TRY")
        holder.itemView.setOnClickListener {
            clickListener?.checkedDuties(position,dutiesItem)
        }
        holder.itemView.findViewById<TextView>(R.id.try_duties).setOnClickListener {
            clickListener?.tryDuties(position,dutiesItem)
        }
        holder.itemView.findViewById<ImageView>(R.id.bg_duties_image)
            .setImageBitmap(dutiesBgIconList[position])
        // Only the value 1 counts as checked; any other value leaves the mark invisible while it
        // still takes up layout space.
        if(dutiesList[position].isChecked==1)
            holder.itemView.findViewById<ImageView>(R.id.selected_icon)?.visibility = View.VISIBLE
        else
            holder.itemView.findViewById<ImageView>(R.id.selected_icon)?.visibility = View.INVISIBLE

        // Premium users get 0, which hides the badge for every duty; otherwise the duty's own flag
        // decides, e.g. is_premium 1 for a free user shows the badge.
        val haveDutiesAccess = if(cacheManager.isUserPremium) 0 else dutiesList[position].is_premium
        if (haveDutiesAccess ==0)
            holder.itemView.findViewById<ImageView>(R.id.duties_pro_icon).visibility =
                View.INVISIBLE
        else
            holder.itemView.findViewById<ImageView>(R.id.duties_pro_icon).visibility =
                View.VISIBLE

        // Default duties (is_default 1) hide the try label but keep its space, so there is nothing
        // to tap.
        if (dutiesList[position].is_default==1)
            holder.itemView.findViewById<TextView>(R.id.try_duties).visibility =
                View.INVISIBLE
        else
            holder.itemView.findViewById<TextView>(R.id.try_duties).visibility =
                View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<DutiesListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.duties_list_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return dutiesList.size
    }

    /**
     * The binding is typed Any? but is cast to DutiesListItemBinding, so any other object throws
     * ClassCastException when the holder is built.
     */
    class ViewHolder(internal val binding: Any?) : RecyclerView.ViewHolder((binding as DutiesListItemBinding).root)

    interface ClickListener {
        fun checkedDuties(position: Int, dutiesItem: DutiesItem)
        fun tryDuties(position: Int, dutiesItem: DutiesItem)
    }
}
