package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Applies the font weights, button styles and button texts the desk360 settings
 * (Desk360Constants.currentType) give.
 */
object Desk360CustomStyle {

    /** Longest button text shown whole; longer ones are cut and end in "...". */
    private const val BUTTON_TEXT_MAX = 30

    /**
     * CSS-like weight: 600 and above is bold, 300 and below light, anything else (or none)
     * regular.
     */
    fun setFontWeight(textView: TextView, context: Context?, fontWeight: Int?) {
        when {
            fontWeight == null -> textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            fontWeight >= 600 -> textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            fontWeight <= 300 -> textView.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            else -> textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    /**
     * Gives a pre-screen button its shape: corner radius by style id (1: round 28dp, 2: 10dp,
     * 3: 2dp, 4: square), filled and outlined with the create_pre_screen colours.
     */
    fun setStyle(styleId: Int?, layout: ConstraintLayout, context: Context) {
        val settings = Desk360Constants.currentType?.data?.create_pre_screen
        val drawable = GradientDrawable()
        drawable.setColor(parse(settings?.button_background_color, "#58b0fa"))
        drawable.setStroke(Util.changeDp(context, 1f), parse(settings?.button_border_color, "#58b0fa"))
        val radius = when (styleId) {
            2 -> 10f
            3 -> 2f
            4 -> 0f
            else -> 28f
        }
        drawable.cornerRadius = Util.changeDp(context, radius).toFloat()
        layout.background = drawable
    }

    /** The button text, cut to BUTTON_TEXT_MAX characters when longer ([length] is its length). */
    fun setButtonText(length: Int, text: String?): String? {
        if (text == null || length <= BUTTON_TEXT_MAX) return text
        return text.substring(0, BUTTON_TEXT_MAX - 3) + "..."
    }

    private fun parse(color: String?, fallback: String): Int =
        try {
            Color.parseColor(color ?: fallback)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
}
