/*
 * Plain mutable holder for one row of monthly sleep statistics, tagged by a week number, with
 * every field defaulting to zero.
 */
package com.selvolor.sleeptic.model

class SleepStatisticsMonthlyData(
    var week: Int = 0,

    var sleep_time: Int = 0,

    var sleep_start_time: Int = 0,

    var wakeup_time: Int = 0,

    var efficiency: Float = 0.0f,

    var steps: Int = 0,

    var country_avg: Int = 0,

    var sleep_debt: Int = 0
)
