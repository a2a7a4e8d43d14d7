/*
 * Pairs a year's sleep time with its sleep target; every field may be null.
 */
package com.selvolor.sleeptic.model

data class YearlyStatisticsQuality (
    var year: Int? = null,
    var sleep_time: Int? = null,
    var sleep_target: Int? = null
)
