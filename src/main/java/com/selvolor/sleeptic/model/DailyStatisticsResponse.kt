package com.selvolor.sleeptic.model

/**
 * Daily statistics response class
 */
data class DailyStatisticsResponse (
    var data: List<DailyStatisticsDetail> ?= null,
    var success: Boolean,
    var response_code: Int,
    var response_message: String
)
