/*
 * Lists RingtoneItems as rows with a play or pause button and a radio-style check mark, taking
 * both states from each item's isPlaying and isChecked flags. Row taps and button taps go to the
 * optional ClickListener. After a row tap, the check mark is repainted from isChecked as the
 * listener left it. The play icon is repainted only when the row is bound again.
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
import com.selvolor.sleeptic.model.RingtoneItem

class RingtoneListAdapter(
    private val ringtoneList: ArrayList<RingtoneItem>,
    private val context: Context
) : RecyclerView.Adapter<RingtoneListAdapter.ViewHolder>() {

    /**
     * Stays null until set; with no listener, both taps do nothing, including the repaint.
     */
    var clickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: RingtonsListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.ringtons_list_item, parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ringtoneList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both click handlers capture this same item object, so the repaint after a row tap reads
        // whatever the listener changed on it.
        val ringtoneItem = ringtoneList[position]

        holder.binding.ringtoneName.text = ringtoneItem.name

        holder.itemView.setOnClickListener {

            if (clickListener != null) {

                clickListener!!.selectedRingtone(position, ringtoneItem)

                // Reading isChecked after the callback shows the state the listener left, so a
                // listener that toggles the flag sees the row repainted at once without a rebind.
                if (ringtoneItem.isChecked) {

                    holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_checked_icon))

                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround)
                        .setBackgroundColor(Color.parseColor("#2655b4"))

                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround).alpha = 1f


                } else {


                    holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button)
                        .setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_unchecked_icon))

                    holder.itemView.findViewById<View>(R.id.ringtone_item_backround)
                        .setBackgroundColor(Color.parseColor("#89a6ff"))

                    (holder.itemView.findViewById<View>(R.id.ringtone_item_backround)).alpha = .10f


                }
            }
        }

        // The button shows the pause image while the item is playing and the play image otherwise.
        if (ringtoneItem.isPlaying) {
            holder.binding.mediaController.setImageResource(R.drawable.soundlist_pause_icon)
        } else {

            holder.binding.mediaController.setImageResource(R.drawable.soundlist_play_icon)
        }

        // Rows are recycled, so both branches set the icon, colour and alpha; without the else
        // branch, a reused row could keep a checked look. Checked rows use full alpha, unchecked
        // rows an alpha of 0.10.
        if (ringtoneItem.isChecked) {

            holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button)
                .setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_checked_icon))

            holder.itemView.findViewById<View>(R.id.ringtone_item_backround)
                .setBackgroundColor(Color.parseColor("#2655b4"))

            holder.itemView.findViewById<View>(R.id.ringtone_item_backround).alpha = 1f

        } else {


            holder.itemView.findViewById<ImageView>(R.id.ringtone_radio_button)
                .setImageDrawable(context.resources.getDrawable(R.drawable.radio_button_unchecked_icon))

            holder.itemView.findViewById<View>(R.id.ringtone_item_backround)
                .setBackgroundColor(Color.parseColor("#89a6ff"))

            (holder.itemView.findViewById<View>(R.id.ringtone_item_backround)).alpha = .10f

        }

        // Only reports the tap; this handler changes no view, so the play icon updates only when
        // the row is bound again.
        holder.binding.mediaController.setOnClickListener {

            if (clickListener != null) {

                clickListener!!.mediaController(position, ringtoneItem)

            }
        }
    }

    class ViewHolder(internal val binding: RingtonsListItemBinding) :
        RecyclerView.ViewHolder(binding.root.rootView)

    interface ClickListener {

        fun selectedRingtone(position: Int, ringtone: RingtoneItem)

        fun mediaController(position: Int, ringtone: RingtoneItem)

    }
}
