package com.teldetro.desk360.helper

import android.content.Context
import android.util.TypedValue

object Util {

    /** dp to whole pixels for the context's screen. */
    fun changeDp(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
