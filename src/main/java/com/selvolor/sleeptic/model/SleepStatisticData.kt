/*
 * Holds one statistics entry with mutable, defaulted fields, so it can be built empty and filled
 * later; logs starts as an empty list.
 */
package com.selvolor.sleeptic.model

import java.util.ArrayList

data class SleepStatisticData(
    var date: String? = null,
    var sleep_time: Int = 0,
    var sleep_debt: Int = 0,
    var efficiency: Float = 0F,
    var sleep_start_time: String? = null,
    var wakeup_time: Int = 0,
    var country_avg: Int = 0,
    var steps: Int = 0,
    var logs: ArrayList<SleepStatisticsDayLog> = arrayListOf()
)
