/*
 * Stores times as Strings, unlike the Int wakeup_time in SleepStatisticData; logs is nullable but
 * starts as an empty list.
 */
package com.selvolor.sleeptic.model

data class SleepStatisticsModel(
    var id: Int = 0,
    var date: String = "",
    var go_to_bed: String = "",
    var sleep_start_time: String = "",
    var wakeup_time: String = "",
    var sleep_target: String= "",
    var logs: List<SleepLogModel>? = arrayListOf()
)
