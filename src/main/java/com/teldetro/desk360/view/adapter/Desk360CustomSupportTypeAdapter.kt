/*
 * Fills a spinner from a list of Desk360Options and styles its rows from the create_screen and
 * general_settings sections of Desk360Constants.currentType. getView, for the closed spinner, and
 * getDropDownView, for the open list, both delegate to getCustomView, so the two look the same.
 * That method inflates desk360_type_dropdown, sets the background and padding by form style, and
 * fills in the option's value with a color chosen by position.
 */
package com.teldetro.desk360.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.teldetro.desk360.R
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.helper.Util
import com.teldetro.desk360.modelv2.Desk360Options

class Desk360CustomSupportTypeAdapter(context: Context, resource: Int, private val objects: List<Desk360Options>) : ArrayAdapter<Desk360Options>(context, resource, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /**
     * A new row is inflated on every call and convertView is never reused, so each bind costs a
     * full layout inflation.
     */
    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.desk360_type_dropdown, parent, false)
        val data = Desk360Constants.currentType

        // Form style 3 uses the input background color; every other id, including null, uses the
        // main background. Both fall back to white when the color is unset.
        when (data?.data?.create_screen?.form_style_id) {
            3 -> view.setBackgroundColor(Color.parseColor(data?.data?.create_screen?.form_input_background_color
                    ?: "#ffffff"))
            else -> view.setBackgroundColor(Color.parseColor(data?.data?.general_settings?.main_background_color
                    ?: "#ffffff"))
        }

        // Style 1 adds 15 of horizontal and 8 of vertical padding, and style 2 adds 8 on every
        // side, each passed through Util.changeDp. Other styles keep the layout's own padding.
        when (data?.data?.create_screen?.form_style_id) {
            1 -> {
                view.setPadding(Util.changeDp(context, 15f), Util.changeDp(context, 8f), Util.changeDp(context, 15f), Util.changeDp(context, 8f))
            }
            2 -> {
                view.setPadding(Util.changeDp(context, 8f), Util.changeDp(context, 8f), Util.changeDp(context, 8f), Util.changeDp(context, 8f))
            }
        }

        val name = view.findViewById<TextView>(R.id.dropdown) as TextView
        // Row 0 takes form_input_color and every later row takes form_input_focus_color, both
        // black when unset, so the first entry stands apart from the rest.
        when (position) {
            0 -> {
                name.text = data?.data?.general_settings?.subject_field_text
                // This reads objects[0], so the list must not be empty when row 0 is drawn.
                name.text = objects[0].value
                name.setTextColor(Color.parseColor(data?.data?.create_screen?.form_input_color
                        ?: "#000000"))
            }
            else -> {
                name.text = objects[position].value
                name.setTextColor(Color.parseColor(data?.data?.create_screen?.form_input_focus_color
                        ?: "#000000"))
            }
        }
        return view
    }
}
