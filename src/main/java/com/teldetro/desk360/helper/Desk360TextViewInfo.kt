package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

/**
 * Secondary text (dates, statuses, counters, notes): 54% black on light, 54% white on dark, fixed
 * from currentTheme when the view is built.
 */
class Desk360TextViewInfo : TextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        if (Desk360Constants.currentTheme == "light") {
            setTextColor(Color.parseColor("#8a000000"))
        } else {
            setTextColor(Color.parseColor("#8affffff"))
        }
    }
}
