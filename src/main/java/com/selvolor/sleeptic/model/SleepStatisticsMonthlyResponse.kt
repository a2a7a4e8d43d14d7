/*
 * Envelope for the monthly statistics reply, whose data list starts empty but may be set to null.
 */
package com.selvolor.sleeptic.model

import java.util.ArrayList

data class SleepStatisticsMonthlyResponse(
    var success: Boolean = false,
    var response_code: Int = 0,
    var response_message: String? = null,
    var data: ArrayList<SleepStatisticsMonthlyData>? = arrayListOf()
)
