package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.teldetro.desk360.R

/**
 * A message the user sent, the counterpart of Desk360TextIncoming: white text on the send
 * bubble of the current theme.
 */
class Desk360TextSend : TextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundResource(R.drawable.light_theme_send_message_bg)
        } else {
            setBackgroundResource(R.drawable.dark_theme_send_message_bg)
        }
        setTextColor(Color.WHITE)
    }
}
