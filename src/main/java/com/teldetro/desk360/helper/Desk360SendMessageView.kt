/*
 * ImageView whose image, not its background, is set at construction to a light or a dark send
 * icon, depending on currentTheme. Because setImageResource runs after super, it replaces any
 * android:src given in XML. A later setImageResource or setImageDrawable call from outside would
 * in turn replace the themed icon.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.teldetro.desk360.R

class Desk360SendMessageView : ImageView {

    constructor(context: Context) : super(context){
        if (Desk360Constants.currentTheme == "light") {
            setImageResource(R.drawable.light_theme_send_icon)
        }
        else {
            setImageResource(R.drawable.dark_theme_send_icon)
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        if (Desk360Constants.currentTheme == "light") {
            setImageResource(R.drawable.light_theme_send_icon)
        }
        else {
            setImageResource(R.drawable.dark_theme_send_icon)
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context,attrs, defStyle){
        if (Desk360Constants.currentTheme == "light") {
            setImageResource(R.drawable.light_theme_send_icon)
        }
        else {
            setImageResource(R.drawable.dark_theme_send_icon)
        }
    }

}
