package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

/**
 * Title text of the desk360 screens: near black on light, near white on dark, fixed from
 * currentTheme when the view is built.
 */
class Desk360TextTitle : TextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        if (Desk360Constants.currentTheme == "light") {
            setTextColor(Color.parseColor("#de000000"))
        } else {
            setTextColor(Color.parseColor("#deffffff"))
        }
    }
}
