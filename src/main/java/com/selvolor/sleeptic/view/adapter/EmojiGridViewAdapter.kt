/*
 * Feeds a GridView with one text cell per integer code point and converts each code point to its
 * string form for display. Cells are inflated from the emoji item layout only when no recycled
 * view is passed in.
 */
package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.selvolor.sleeptic.R

class EmojiGridViewAdapter(
    context: Context,
    gridViewString: ArrayList<Int>
) : BaseAdapter() {

    private var mContext: Context? = context
    private var gridViewString: ArrayList<Int>? = gridViewString

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val inflater =
            mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var convertView = convertView
        // A recycled view is reused as it is, and only its text changes.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_emoji_items, null)
        }
        val txtEmojiItems: TextView = convertView!!.findViewById(R.id.txtEmojiItems)
        val emoji = getEmojiByUnicode(position)
        txtEmojiItems.text = emoji
        return convertView
    }

    override fun getItem(position: Int): Any? {
        return null!!
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The grid's size comes straight from the code point list.
     */
    override fun getCount(): Int {
        return gridViewString!!.size
    }

    private fun getEmojiByUnicode(position: Int): String {
        // Character.toChars returns one char, or a surrogate pair for code points from 0x10000 up;
        // an invalid code point throws IllegalArgumentException.
        return String(Character.toChars(gridViewString!![position]))
    }
}
