/*
 * Wraps an optional list of monthly details with a success flag, response code and message.
 */
package com.selvolor.sleeptic.model

data class MonthlyStatisticsResponse(
    var data: List<MonthlyResponseDetail>? = null,
    var success: Boolean,
    var response_code: Int,
    var response_message: String
)
