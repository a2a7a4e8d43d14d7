/*
 * Pairs a date string with that date's sleep start time; both may be null.
 */
package com.selvolor.sleeptic.model

data class DailyStatisticsBedTime (
    var date: String ?= null,
    var sleep_start_time: String ?= null
)
