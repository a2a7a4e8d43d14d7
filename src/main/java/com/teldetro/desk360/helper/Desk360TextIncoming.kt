/*
 * Text view for an incoming chat message. At construction it takes a light or dark bubble drawable
 * as its background and a matching text colour from currentTheme. Both text colours are
 * eight-digit values that carry the same alpha byte, over black for the light theme and over white
 * for the dark one. The styling runs after super, so it overrides android:background and
 * android:textColor from XML. Any later setTextColor or setBackgroundResource call replaces it in
 * turn.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.teldetro.desk360.R

class Desk360TextIncoming : TextView{

    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_incoming_message_bg)
            setTextColor(Color.parseColor("#de000000"))
        }
        else {
            setBackgroundResource(R.drawable.dark_theme_incoming_message_bg)
            setTextColor(Color.parseColor("#deffffff"))
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_incoming_message_bg)
            setTextColor(Color.parseColor("#de000000"))
        }
        else {
            setBackgroundResource(R.drawable.dark_theme_incoming_message_bg)
            setTextColor(Color.parseColor("#deffffff"))
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_incoming_message_bg)
            setTextColor(Color.parseColor("#de000000"))
        }
        else {
            setBackgroundResource(R.drawable.dark_theme_incoming_message_bg)
            setTextColor(Color.parseColor("#deffffff"))
        }
    }

}
