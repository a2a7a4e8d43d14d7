/*
 * Holds one day's sleep statistics: raw numbers, nested per-day lists, display strings and
 * MPAndroidChart entry lists used for charts. Every property is mutable and nullable with a
 * default, so an instance can be created empty and filled in later, and the list properties start
 * as empty ArrayLists rather than null.
 */
package com.selvolor.sleeptic.model

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/**
 * As a data class, all constructor properties, chart lists included, take part in the generated
 * equals, hashCode and copy.
 */
data class DailyStatisticsDetail (
    var date: String? = null,
    var sleep_time: Int? = null,
    var sleep_start_time: String? = null,
    var wakeup_time: Int? = null,
    var time_in_bed: Int? = null,
    var sleep_target: Int? = null,
    var efficiency: Float? = null,
    var steps: Int? = null,
    var country_avg: Int? = null,
    var quality: List<DailyStatisticsQuality>? = arrayListOf(),
    var debt: List<DailyStatisticsDebt>? = arrayListOf(),
    var daily_sleep_time: List<DailyStatisticsSleepTime>? = arrayListOf(),
    var daily_bed_time: List<DailyStatisticsBedTime>? = arrayListOf(),
    var dateForDaily: String? = null,
    var timeSleeptForDaily: String? = null,
    var wakeupForDaily: String? = null,
    var timeInBadForDaily: String? = null,
    var countryDataForDaily: String? = null,
    var effForDaily: String? = null,
    var stepsForDaily: String? = null,
    var wakeupTxt: String? = null,
    var timeSleptTxt: String? = null,
    var timeInBedTxt: String? = null,
    var sleepQualityTxt: String? = null,
    var sleepDebtTxt: String? = null,
    var efficiencyTxt: String? = null,
    var isEmpty: Int? = 0,
    var bedTimeConvert: ArrayList<Entry>? = arrayListOf(),
    var valuesQualityTarget: ArrayList<BarEntry>? = arrayListOf(),
    var valuesQualitySleepTime: ArrayList<BarEntry>? = arrayListOf(),
    var valuesDebt: ArrayList<BarEntry>? = arrayListOf(),
    var valuesSleepTime: ArrayList<BarEntry>? = arrayListOf(),
    var weatherIconSet: ArrayList<Int>? = arrayListOf(),
    var dayList: ArrayList<HorizontalListModel>? = arrayListOf(),
    var xAxixList: ArrayList<String>? = arrayListOf()
) {
    fun integerEfficiencyValue(): String{
        // The prefixed percent sign comes before a truncated integer, so an efficiency of 87.9
        // gives "%87"; a null efficiency is interpolated as "%null".
        return "%${efficiency?.toInt()}"
    }
}
