package com.selvolor.sleeptic.helper

import java.text.DecimalFormat

/**
 * A whole number followed by [suffix]: 7f with "h" gives "7h", 12f with ":00" gives "12:00".
 */
class MyValueFormatter(private val suffix: String) : ValueFormatter() {

    private val format = DecimalFormat("###,###,##0")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble()) + suffix
}
