package com.teldetro.desk360.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The spinning progress of the desk360 screens while a call runs, blue on light, white on dark.
 */
class Desk360Loading : ProgressBar {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(
            if (Desk360Constants.currentTheme == "light") Color.parseColor("#58b0fa") else Color.WHITE
        )
    }
}
