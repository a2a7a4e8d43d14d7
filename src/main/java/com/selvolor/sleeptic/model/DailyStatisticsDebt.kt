/*
 * Pairs a date string with an integer sleep debt; either field may be null.
 */
package com.selvolor.sleeptic.model

data class DailyStatisticsDebt (
    var date: String ?= null,
    var sleep_debt: Int ?= null
)
