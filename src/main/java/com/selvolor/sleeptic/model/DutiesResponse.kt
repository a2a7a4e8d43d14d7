/*
 * Wraps a nullable list of duty records with a success flag, code and message.
 */
package com.selvolor.sleeptic.model

data class DutiesResponse(
    var data: List<DutiesItem>? = null,
    var success: Boolean,
    var response_code: Int,
    var response_message: String,
)
