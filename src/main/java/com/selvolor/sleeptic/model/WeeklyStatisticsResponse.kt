/*
 * Carries weekly statistic details, null by default, with a success flag, code and message.
 */
package com.selvolor.sleeptic.model

data class WeeklyStatisticsResponse(
    var data: List<WeeklyStatisticDetail>? = null,
    var success: Boolean,
    var response_code: Int,
    var response_message: String
)
