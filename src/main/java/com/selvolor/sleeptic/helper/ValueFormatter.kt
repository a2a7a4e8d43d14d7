package com.selvolor.sleeptic.helper

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The app's chart formatter base: one text per value, used for axis labels and drawn values alike.
 */
abstract class ValueFormatter : IAxisValueFormatter, IValueFormatter {

    abstract fun getFormattedValue(value: Float): String

    override fun getFormattedValue(value: Float, axis: AxisBase?): String = getFormattedValue(value)

    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String = getFormattedValue(value)
}
