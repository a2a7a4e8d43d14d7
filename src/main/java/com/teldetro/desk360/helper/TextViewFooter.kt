package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

/**
 * Bottom note of the desk360 screens, in the note colour and size of general_settings when the
 * settings are loaded, else in the theme's grey. The text is set by the screen.
 */
class TextViewFooter : TextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        applySettings()
    }

    /** Colours and sizes the note from the current settings. */
    fun applySettings() {
        val settings = Desk360Constants.currentType?.data?.general_settings
        val fallback = if (Desk360Constants.currentTheme == "light") "#8a000000" else "#8affffff"
        setTextColor(
            try {
                Color.parseColor(settings?.bottom_note_color ?: fallback)
            } catch (e: IllegalArgumentException) {
                Color.parseColor(fallback)
            }
        )
        textSize = (settings?.bottom_note_font_size ?: 12).toFloat()
    }
}
