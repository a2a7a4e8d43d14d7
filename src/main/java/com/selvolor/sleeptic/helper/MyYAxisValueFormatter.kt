package com.selvolor.sleeptic.helper

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Labels a Y axis measured in hours as hours:minutes: 7.5f gives "07:30", 24f gives "24:00".
 */
class MyYAxisValueFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val minutes = (abs(value) * 60).roundToInt()
        val sign = if (value < 0 && minutes > 0) "-" else ""
        return sign + String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
    }
}
