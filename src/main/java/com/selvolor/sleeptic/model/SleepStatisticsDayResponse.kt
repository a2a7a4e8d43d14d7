/*
 * Wraps a response: success flag, code and message, plus a SleepStatisticData list that starts
 * empty.
 */
package com.selvolor.sleeptic.model

import java.util.ArrayList

data class SleepStatisticsDayResponse(
    var success: Boolean? = false,
    var response_code: Int = 0,
    var response_message: String? = null,
    var data: ArrayList<SleepStatisticData> = arrayListOf()
)
