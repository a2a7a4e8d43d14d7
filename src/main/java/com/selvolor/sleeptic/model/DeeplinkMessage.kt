/*
 * Holds two nullable integers and a nullable deeplink string, each defaulting to null.
 */
package com.selvolor.sleeptic.model

data class DeeplinkMessage (
    val premium_gift_days: Int? = null,
    val close_delay_button: Int? = null ,
    val deeplink: String? = null
)
