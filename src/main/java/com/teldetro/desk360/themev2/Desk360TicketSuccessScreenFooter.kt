/*
 * Shows the ticket success screen's bottom note as a TextView that takes its color, size, text and
 * visibility from the shared Desk360Constants.currentType configuration. Each constructor reads
 * that configuration once, when it runs, so it must be loaded before this view is created or
 * inflated. Later changes to the configuration do not restyle a view that already exists.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.teldetro.desk360.helper.Desk360Constants

/**
 * There are three constructors: one for code and two for XML inflation, with and without a default
 * style attribute. Each repeats the same four styling steps, so a change to one must be copied to
 * all three.
 */
class Desk360TicketSuccessScreenFooter : TextView {
    constructor(context: Context) : super(context) {
        val data = Desk360Constants.currentType
        // Color.parseColor throws IllegalArgumentException when the configured string is not a
        // color it recognizes, such as "#RRGGBB", so bad data stops construction.
        this.setTextColor(Color.parseColor(data?.data?.general_settings?.bottom_note_color))
        // The !! throws NullPointerException when currentType or the font size is missing, and the
        // float is treated as a scaled-pixel (sp) size.
        this.textSize = data?.data?.general_settings?.bottom_note_font_size!!.toFloat()
        this.text = data?.data?.ticket_success_screen?.bottom_note_text
        if (!data?.data?.ticket_success_screen?.bottom_note_is_hidden!!) this.visibility = View.INVISIBLE else this.visibility = View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val data = Desk360Constants.currentType
        this.setTextColor(Color.parseColor(data?.data?.general_settings?.bottom_note_color))
        this.textSize = data?.data?.general_settings?.bottom_note_font_size!!.toFloat()
        this.text = data?.data?.ticket_success_screen?.bottom_note_text
        if (!data?.data?.ticket_success_screen?.bottom_note_is_hidden!!) this.visibility = View.INVISIBLE else this.visibility = View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val data = Desk360Constants.currentType
        this.setTextColor(Color.parseColor(data?.data?.general_settings?.bottom_note_color))
        this.textSize = data?.data?.general_settings?.bottom_note_font_size!!.toFloat()
        this.text = data?.data?.ticket_success_screen?.bottom_note_text
        if (!data?.data?.ticket_success_screen?.bottom_note_is_hidden!!) this.visibility = View.INVISIBLE else this.visibility = View.VISIBLE
    }
}
