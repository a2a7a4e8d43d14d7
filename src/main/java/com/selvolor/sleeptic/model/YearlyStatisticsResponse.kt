/*
 * Wraps a nullable list of yearly details with a required success flag, code and message.
 */
package com.selvolor.sleeptic.model

data class YearlyStatisticsResponse (
    var data: List<YearlyStatisticsDetail>? = null,
    var success: Boolean,
    var response_code: Int,
    var response_message: String
)
