/*
 * Holds one month's sleep summary: raw fields such as the shortest and longest nights and the debt
 * list, alongside MPAndroidChart BarEntry values, x-axis labels and string forms of the sleep
 * times.
 */
package com.selvolor.sleeptic.model

import com.github.mikephil.charting.data.BarEntry

/**
 * valuesDebt and valuesXAxis start as empty mutable ArrayLists; pagerListValues is read-only, so
 * it must be reassigned rather than appended to.
 */
data class MonthlyResponseDetail(
    var year: Int? = null,
    var month: Int? = null,

    var shortest_night: String? = null,
    var shortest_night_sleep_time: Int? = null,

    var longest_night: String? = null,
    var longest_night_sleep_time: Int? = null,

    var settings: MonthlySettings? = null,
    var debt: List<MonthlyDebt>? = null,

    var pagerListValues: List<HorizontalListModel> = ArrayList(),

    var valuesDebt: ArrayList<BarEntry> = ArrayList(),
    var valuesXAxis: ArrayList<String> = ArrayList(),
    var settingsList: MonthlySettings? = null,
    var _str_shortest_night_sleep_time: String? = null,
    var _str_longest_night_sleep_time: String? = null
)
