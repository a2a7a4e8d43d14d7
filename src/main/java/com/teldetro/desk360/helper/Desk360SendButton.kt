/*
 * Button whose background drawable is picked from currentTheme at construction, either a light or
 * a dark resource. The text colour is white in both branches, so only the drawable depends on the
 * theme. setBackgroundResource runs after super has applied the XML attributes, so it replaces any
 * android:background given there.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import com.teldetro.desk360.R

/**
 * Each constructor forwards to the matching Button constructor and then applies the themed
 * styling, so layout XML and code can use any of the three signatures.
 */
class Desk360SendButton : Button {
    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_button_bg)
            setTextColor(Color.parseColor("#ffffff"))
        }
        else {
            setBackgroundResource(R.drawable.dark_theme_button_bg)
            setTextColor(Color.parseColor("#ffffff"))
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_button_bg)
            setTextColor(Color.parseColor("#ffffff"))
        }
        else {
            setBackgroundResource(R.drawable.dark_theme_button_bg)
            setTextColor(Color.parseColor("#ffffff"))
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_button_bg)
            setTextColor(Color.parseColor("#ffffff"))
        }
        else {
            setBackgroundResource(R.drawable.dark_theme_button_bg)
            setTextColor(Color.parseColor("#ffffff"))
        }
    }
}
