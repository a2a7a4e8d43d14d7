/*
 * Styles the label of the empty-list button at construction. Its colour comes from the ticket-list
 * screen's empty-text colour, and its size and text come from the first-screen button settings.
 * The text goes through Desk360CustomStyle.setButtonText together with its length. The three
 * constructors repeat the same steps, and the !! reads need a loaded theme: if currentType or
 * those fields are null, construction throws a NullPointerException.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.helper.Desk360CustomStyle

class Desk360TicketListEmptyButtonText : TextView {

    constructor(context: Context) : super(context) {
        // The colour is read from ticket_list_screen, unlike the size and text, which come from
        // first_screen.
        setTextColor(Color.parseColor(Desk360Constants.currentType?.data?.ticket_list_screen?.ticket_list_empty_text_color))
        // The textSize setter treats the number as sp, so a font size of 18 gives 18 sp.
        textSize = Desk360Constants.currentType?.data?.first_screen?.button_text_font_size!!.toFloat()
        // The length is read through !! before setButtonText runs, so a null button_text throws
        // here, and setButtonText is never called with a null string.
        text = Desk360CustomStyle.setButtonText(Desk360Constants.currentType?.data?.first_screen?.button_text!!.length, Desk360Constants.currentType?.data?.first_screen?.button_text)
    }

    /**
     * Used when the view is inflated from XML. It applies the same styling as the constructor
     * above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextColor(Color.parseColor(Desk360Constants.currentType?.data?.ticket_list_screen?.ticket_list_empty_text_color))
        textSize = Desk360Constants.currentType?.data?.first_screen?.button_text_font_size!!.toFloat()
        text = Desk360CustomStyle.setButtonText(Desk360Constants.currentType?.data?.first_screen?.button_text!!.length, Desk360Constants.currentType?.data?.first_screen?.button_text)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setTextColor(Color.parseColor(Desk360Constants.currentType?.data?.ticket_list_screen?.ticket_list_empty_text_color))
        textSize = Desk360Constants.currentType?.data?.first_screen?.button_text_font_size!!.toFloat()
        text = Desk360CustomStyle.setButtonText(Desk360Constants.currentType?.data?.first_screen?.button_text!!.length, Desk360Constants.currentType?.data?.first_screen?.button_text)
    }
}
