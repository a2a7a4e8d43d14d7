/*
 * Holds a date with integer sleep time and sleep target; every field may be null.
 */
package com.selvolor.sleeptic.model

data class DailyStatisticsQuality (
    var date: String ?= null,
    var sleep_time: Int ?= null,
    var sleep_target: Int ?= null
)
