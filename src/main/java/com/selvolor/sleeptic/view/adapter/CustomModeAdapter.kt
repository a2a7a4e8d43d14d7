package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.model.Meta
import com.selvolor.sleeptic.model.ModelOfMode

/**
 * Item 0 is exclusive. Choosing it clears every mode, and choosing any other mode clears it.
 * Active mode ids are saved under "activeId1".
 */
class CustomModeAdapter(
    context: Context,
    private var modesListAdapter: ArrayList<ModelOfMode>
) :
    RecyclerView.Adapter<CustomModeAdapter.ModeViewHolder>() {
    private var activesModesId: MutableList<Int>? = null
    private var activesModesIdComing: MutableList<Int>? = null
    private var mContext: Context? = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.gridview_layout, parent, false)
        return ModeViewHolder(v)
    }

    override fun getItemCount(): Int {
        return modesListAdapter.size
    }


    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) {
        // The TypeToken keeps the generic list type, so the saved ids can be read back as a list
        // of Int.
        val type = (object : TypeToken<MutableList<Int?>?>() {}).type
        activesModesIdComing =
            SelvoLor.instance.aresPreferences?.let {
                it.getObject<Any>(
                    "activeId1", type
                ) as MutableList<Int>?
            }
        // Modes whose id is in the saved list are marked active. Others keep their current flag.
        if (activesModesIdComing != null && !activesModesIdComing!!.isEmpty()) {
            modesListAdapter.filter {
                activesModesIdComing!!.any { it1 ->
                    it1 == it.id
                }
            }.forEach { it.isActive = true }


        } else {
            // With no saved ids, item 0 is shown active. Clearing everything through item 0
            // therefore still displays item 0 as selected.
            modesListAdapter[0].isActive = true
        }

        setDefaultItemsProperties(holder, position)
    }

    /*
    * we set the default settings of mode.
    * we set mode name, active status and active mode image icon
    * we already set the text of mode.
     * we set the default background, trasparent and
     * we set cardview background as mode setting.
    * */

    private fun setDefaultItemsProperties(holder: ModeViewHolder, position: Int) {
        val model = getModel(position)
        holder.viewOfTexts?.text = model.name
        // model.color must be a string Color.parseColor accepts, such as "#FF8800". Otherwise it
        // throws.
        holder.cardview1?.setCardBackgroundColor(Color.parseColor(model.color))

        //icon
        val baseurl =
            SelvoLor.instance.aresPreferences?.let {
                it.getObject<Meta?>("meta", Meta::class.java)
            }?. base_mode_image_url + modesListAdapter.get(position).iconImageUrl
        Glide.with(mContext!!)
            .load(baseurl)
            .into(holder.viewOfIcons!!)
        holder.cardview1?.alpha = 0.6f
        // Active cards are fully opaque, with the check icon and highlighted edge. Inactive cards
        // stay at 0.6 alpha.
        if (model.isActive) {
            holder.cardview1?.apply {
                this.alpha = 1.0f
            }
            holder.viewOfCheckImages?.visibility = View.VISIBLE
            holder.containerLinearLayoutMode?.setBackgroundResource(R.drawable.card_edge)

        } else {

            holder.cardview1?.apply {
                this.alpha = 0.6f
            }
            // INVISIBLE keeps the icon's space, so card layout does not shift when toggled.
            holder.viewOfCheckImages?.visibility = View.INVISIBLE
            holder.containerLinearLayoutMode?.setBackgroundResource(R.drawable.card_default_mode)

        }


    }

    private fun getModel(position: Int): ModelOfMode {
        return modesListAdapter[position]
    }


    /**
     * we need two rules for list as list 0 and the other modes.
     * clicking list[0] inactivates every mode.
     * clicking another mode toggles it and inactivates list[0].
     * the active mode ids are saved after each change.
     */


    private fun updateList(position: Int) {
        //if selected id0,
        //there is not happened anymore we must all id of list most be inactive.
        if (position == 0) {
            // Item 0 clears every flag, including its own, so the saved list becomes empty.
            modesListAdapter.forEach { it.isActive = false }
            getActivesMode()
        }

        //if selected is another mode,
        //we toggle the selected mode, inactive list[0].id.
        else {
            try {
                //if the selected one is active, we inactivate it.
                if (modesListAdapter[position].isActive) {
                    modesListAdapter[position].isActive = false
                    // Toggling any other mode always clears item 0, whichever way the toggle goes.
                    modesListAdapter[0].isActive = false
                    getActivesMode()
                }

                //else selected is not active.
                else {
                    //if the selected one is not active,we activate clicked item.
                    modesListAdapter[position].isActive = true
                    modesListAdapter[0].isActive = false
                    getActivesMode()
                }
            } catch (e: Exception) {
                Log.e("errorOfMode", e.localizedMessage)
            }

        }
        // A full refresh is needed because both item 0 and the clicked item can change.
        notifyDataSetChanged()
    }

    /**
     * This rebuilds the id list in adapter order and overwrites the saved value. Every active mode
     * must have a non-null id.
     */
    private fun getActivesMode() {
        //get actives from item list, we adding list as fill this with id
        activesModesId = ArrayList()
        //we have new list, we must to get from adapter list on the fly.
        val size: Int = modesListAdapter.size
        for (i in 0 until size) {
            if (modesListAdapter[i].isActive) {
                activesModesId!!.add(modesListAdapter.get(i).id!!)
            }
        }
        SelvoLor.instance.aresPreferences?.putObject("activeId1", activesModesId!!)

    }


    /**
     * Views are looked up once per holder. A click on the whole item updates selection.
     */
    inner class ModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var cardview1: CardView? = itemView.findViewById<View>(R.id.cardLayout) as CardView
        var containerLinearLayoutMode: LinearLayout? = itemView.findViewById<View>(R.id.containerLinearLayoutMode) as LinearLayout
        var viewOfIcons: ImageView? = itemView.findViewById<View>(R.id.ic_mode) as ImageView
        var viewOfTexts: TextView? = itemView.findViewById<View>(R.id.txt_mode) as TextView
        var viewOfCheckImages: ImageView? = itemView.findViewById<View>(R.id.chechkIcon) as ImageView


        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            updateList(adapterPosition)
        }

    }


}
