/*
 * Shows a list of SnoreSoundsItem rows in a RecyclerView whose rows can be swiped to reveal an
 * action panel, built on the swipe library's RecyclerSwipeAdapter. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder fills it from the item at that position and routes taps to
 * the optional listener. The list is held by reference, so changes made by the caller appear only
 * after the adapter is notified. The inherited mItemManger tracks which rows are swiped open,
 * finding each row's SwipeLayout through getSwipeLayoutResourceId.
 */
package com.selvolor.sleeptic.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.SnoreSoundsLogItemLayoutBinding
import com.selvolor.sleeptic.helper.CustomTextViewBold
import com.selvolor.sleeptic.helper.TextViewRegular
import com.selvolor.sleeptic.model.SnoreSoundsItem
import java.util.ArrayList

class SnoreSoundsListAdapter(private val snoreSoundsList: ArrayList<SnoreSoundsItem>) :
    RecyclerSwipeAdapter<SnoreSoundsListAdapter.SnoreSoundsViewHolder>() {
    /**
     * Set after construction; while it is null, row, trash and play/pause taps do nothing.
     */
    var clicListener: SoundsItemClickListener? = null

    class SnoreSoundsViewHolder(internal val binding: SnoreSoundsLogItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each callback gets the position captured when the row was bound, plus the item at that
     * position.
     */
    interface SoundsItemClickListener {
        fun clickItem(position: Int, snoreSoundsItem: SnoreSoundsItem)
        fun deleteSounds(position: Int, snoreSoundsItem: SnoreSoundsItem)
        fun playPauseSounds(position: Int, snoreSoundsItem: SnoreSoundsItem)
    }

    override fun onBindViewHolder(holder: SnoreSoundsViewHolder, position: Int) {

        // The view tagged Bottom3 is attached to the right edge in PullOut mode, so dragging the
        // row left pulls that panel out beside it.
        holder.itemView.findViewById<SwipeLayout>(R.id.snore_list_swipe_layout).showMode =
            SwipeLayout.ShowMode.PullOut
        holder.itemView.findViewById<SwipeLayout>(R.id.snore_list_swipe_layout)
            .addDrag(
                SwipeLayout.DragEdge.Right,
                holder.itemView.findViewById<SwipeLayout>(R.id.snore_list_swipe_layout)
                    .findViewWithTag("Bottom3")
            );

        // Every bind installs new listeners, so a recycled row's listeners always report its
        // current position.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (clicListener != null) {
                    clicListener!!.clickItem(position, snoreSoundsList.get(position))
                }
            }
        })

        holder.itemView.findViewById<ImageView>(R.id.trash).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    if (clicListener != null) {
                        clicListener!!.deleteSounds(position, snoreSoundsList.get(position))
                    }
                } catch (e: IllegalStateException) {
                    e.message

                }
            }
        })
        // A type of 3 selects the first label; any other value selects the second.
        holder.itemView.findViewById<TextViewRegular>(R.id.sounds_type).text =
            if (snoreSoundsList.get(position)
                    .type == 3
            ) "Horlama" else "Ortam Sesi"

        holder.itemView.findViewById<TextViewRegular>(R.id.sounds_size).text =
            snoreSoundsList.get(position).soundsSize

        holder.itemView.findViewById<CustomTextViewBold>(R.id.sounds_time).text =
            snoreSoundsList.get(position).createTime


        // The play icon is set first because rows are recycled; otherwise a row that last showed a
        // playing item could keep the pause icon.
        holder.itemView.findViewById<ImageView>(R.id.play_pause_button)
            .setImageResource(R.drawable.soundlist_play_icon)

        if (snoreSoundsList.get(position).isPlaying) {
            holder.itemView.findViewById<ImageView>(R.id.play_pause_button)
                .setImageResource(R.drawable.soundlist_pause_icon)
        }

        holder.itemView.findViewById<ImageView>(R.id.play_pause_button).setOnClickListener {
            if (clicListener != null) {
                clicListener!!.playPauseSounds(position, snoreSoundsList.get(position))
            }

        }
        // Lets the item manager open or close this recycled row's swipe layout to match the state
        // recorded for this position.
        mItemManger.bindView(holder.itemView, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnoreSoundsViewHolder {
        val binding = DataBindingUtil.inflate<SnoreSoundsLogItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.snore_sounds_log_item_layout,
            parent,
            false
        )

        return SnoreSoundsViewHolder(binding)

    }

    /**
     * Every row uses the same id, which must match the SwipeLayout id in the row layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.snore_list_swipe_layout
    }

    override fun getItemCount(): Int {
        return snoreSoundsList.size
    }


}
