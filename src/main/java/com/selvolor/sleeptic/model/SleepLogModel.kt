/*
 * Sleep history entry pairing a date_time string with a Long date.
 */
package com.selvolor.sleeptic.model

data class SleepLogModel(
    var history_id: Int = 0,
    var date_time: String = "",
    var date: Long = 0,
)
