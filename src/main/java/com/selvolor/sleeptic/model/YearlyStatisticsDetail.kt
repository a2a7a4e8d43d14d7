/*
 * Holds one year of sleep statistics: the best and worst month with their sleep times, the debt
 * and quality lists, and BarEntry series with x-axis labels for an MPAndroidChart bar chart.
 */
package com.selvolor.sleeptic.model

import com.github.mikephil.charting.data.BarEntry
import java.util.ArrayList

/**
 * The chart lists are read-only references to mutable ArrayLists, so entries are added in place.
 */
data class YearlyStatisticsDetail (
    var year: Int? = null,
    var worst_month: String? = null,
    var worst_month_sleep_time: Int? = null,
    var best_month: String? = null,
    var best_month_sleep_time: Int? = null,
    var debt: List<YearlyStatisticsDebt>? = null,
    var quality: List<YearlyStatisticsQuality>? = null,
    val valuesTarget: ArrayList<BarEntry> = ArrayList(),
    val valuesSleepTime: ArrayList<BarEntry> = ArrayList(),
    val valuesDebt: ArrayList<BarEntry> = ArrayList(),
    val valuesXAxis: ArrayList<String> = ArrayList(),
    var str_best_month_sleep_time: String? = null,
    var str_worst_month_sleep_time: String? = null
)
