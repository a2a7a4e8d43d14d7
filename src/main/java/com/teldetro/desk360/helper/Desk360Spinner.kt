/*
 * Styles a Spinner's background from currentTheme at construction with a light or a dark spinner
 * drawable. Each branch first sets a plain colour and then a drawable resource.
 * setBackgroundResource replaces the whole background drawable, so the resource is what remains,
 * and any fill colour beneath it has to come from the drawable itself.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Spinner
import com.teldetro.desk360.R

/**
 * Only the background is themed here; the drop-down popup and the item views keep whatever styling
 * super and the adapter give them.
 */
class Desk360Spinner : Spinner{

    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
            setBackgroundResource(R.drawable.light_theme_spinner_bg)
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
            setBackgroundResource(R.drawable.dark_theme_spinner_bg)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
            setBackgroundResource(R.drawable.light_theme_spinner_bg)
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
            setBackgroundResource(R.drawable.dark_theme_spinner_bg)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
            setBackgroundResource(R.drawable.light_theme_spinner_bg)
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
            setBackgroundResource(R.drawable.dark_theme_spinner_bg)
        }
    }

}
