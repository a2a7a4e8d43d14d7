/*
 * Holds a success flag, code and message, plus an optional weekly statistics list.
 */
package com.selvolor.sleeptic.model

data class WeeklyStatisticsNewResponse(
    var success: Boolean,
    var response_code: Int,
    var response_message: String,
    var data: List<WeeklyStatisticsData>? = null
)
