/*
 * Shows a RecyclerView list of delay choices, each row reading its minute count followed by the
 * word stored under the cached static key COMMON_MINUTES. Rows reuse the ringtone list item layout
 * with its media controller hidden, and each row's radio icon, background colour and alpha follow
 * the item's isSelected flag. A tap first hands the position and item to the registered
 * ClickListener, then restyles only that row from the flag as it stands afterwards. So the
 * listener has to update isSelected itself and refresh any other rows it changes.
 */
package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.RingtonsListItemBinding
import com.selvolor.sleeptic.model.DelayedItem
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent

class DelayedMinuteListAdapter(
    private val delayedList: ArrayList<DelayedItem>,
    private val context: Context,

) : RecyclerView.Adapter<DelayedMinuteListAdapter.ViewHolder>() , KoinComponent {

    /**
     * Set by the host after construction; while it is null, taps do nothing at all, not even
     * restyling.
     */
    var clickListener: ClickListener? = null
    private val rootScope = getKoin().rootScope

    /**
     * Resolved from the Koin root scope on first access, so the first bind is where a missing
     * CacheManager definition would surface.
     */
    val cacheManager: CacheManager by lazy {
        rootScope.get(
            CacheManager::class,
            null,
            null
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val delayedItem = delayedList[position]
        // The suffix comes from the cached key map, e.g. 5 minutes with the value "min" reads "5
        // min"; when staticKeys is null the template inserts the text "null".
        holder.binding.ringtoneName.text = "${delayedList[position].delayedMinutes} ${cacheManager.staticKeys?.get(
            "COMMON_MINUTES"
        )}"
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                // The listener runs before the styling below, so the branch reads whatever
                // isSelected value the listener left behind.
                clickListener!!.selectedRingtone(position,delayedItem)
                if (delayedItem.isSelected){
                    holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button).setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_checked_icon))
                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround).setBackgroundColor(Color.parseColor("#2655b4"))
                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround).alpha = 1f
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button).setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_unchecked_icon))
                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround).setBackgroundColor(Color.parseColor("#89a6ff"))
                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround).alpha = 0.1f
                }
            }
        }
        // Hidden on every bind because delay rows never use the layout's media controller.
        holder.binding.mediaController.visibility = View.GONE
        // Both branches set the icon, colour and alpha, because a recycled holder may still carry
        // the other state's styling.
        if (delayedItem.isSelected){
            holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button).setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_checked_icon))
            holder.itemView.findViewById<View>(R.id.ringtone_item_backround).setBackgroundColor(Color.parseColor("#2655b4"))
            holder.itemView.findViewById<View>(R.id.ringtone_item_backround).alpha = 1f
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button).setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_unchecked_icon))
            holder.itemView.findViewById<View>(R.id.ringtone_item_backround).setBackgroundColor(Color.parseColor("#89a6ff"))
            holder.itemView.findViewById<View>(R.id.ringtone_item_backround).alpha = 0.1f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RingtonsListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ringtons_list_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return delayedList.size
    }

    class ViewHolder(internal val binding: RingtonsListItemBinding) : RecyclerView.ViewHolder(binding.root.rootView)

    interface ClickListener {
        /**
         * Receives the position captured when the row was bound, together with the tapped item.
         */
        fun selectedRingtone(position: Int,selectedDelay : DelayedItem)
    }

}
