/*
 * Styles a TextView at construction from the shared Desk360Constants.currentType configuration,
 * taking color and size from general_settings and text and visibility from first_screen. All three
 * constructors repeat the same steps. The values are read once, at construction, so currentType
 * must be loaded before the view is created or inflated.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.teldetro.desk360.helper.Desk360Constants

class Desk360CommonFooterText : TextView {
    constructor(context: Context) : super(context) {
        setTextColor(Color.parseColor(Desk360Constants.currentType?.data?.general_settings?.bottom_note_color))
        // The !! throws NullPointerException if any link in the chain is null. The float is read
        // as sp, so a font size of 14 becomes 14sp.
        setTextSize(Desk360Constants.currentType?.data?.general_settings?.bottom_note_font_size!!.toFloat())
        text = Desk360Constants.currentType?.data?.first_screen?.bottom_note_text
        // The note is shown when the config flag is true
        if (Desk360Constants.currentType?.data?.first_screen?.bottom_note_is_hidden!!) {
            visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the footer's space in the layout, so neighbouring
            // views do not move.
            visibility = View.INVISIBLE
        }
    }

    /**
     * During XML inflation, super applies the layout attributes first, and then these config
     * values override any XML text color, size or text.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextColor(Color.parseColor(Desk360Constants.currentType?.data?.general_settings?.bottom_note_color))
        setTextSize(Desk360Constants.currentType?.data?.general_settings?.bottom_note_font_size!!.toFloat())
        text = Desk360Constants.currentType?.data?.first_screen?.bottom_note_text
        if (Desk360Constants.currentType?.data?.first_screen?.bottom_note_is_hidden!!) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setTextColor(Color.parseColor(Desk360Constants.currentType?.data?.general_settings?.bottom_note_color))
        setTextSize(Desk360Constants.currentType?.data?.general_settings?.bottom_note_font_size!!.toFloat())
        text = Desk360Constants.currentType?.data?.first_screen?.bottom_note_text
        if (Desk360Constants.currentType?.data?.first_screen?.bottom_note_is_hidden!!) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }
}
