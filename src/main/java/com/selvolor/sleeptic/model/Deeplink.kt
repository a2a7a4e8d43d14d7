/*
 * Holds a nullable deeplink string, success flag and nested DeeplinkMessage, each defaulting to
 * null.
 */
package com.selvolor.sleeptic.model

data class Deeplink(
    val deeplink: String? = null,
    val success: Boolean? = null,
    val message: DeeplinkMessage ?= null
)
