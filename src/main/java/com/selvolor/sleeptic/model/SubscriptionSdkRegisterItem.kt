/*
 * Registration payload for a subscription SDK, describing the device, platform, country and
 * language; both ids are fixed at construction.
 */
package com.selvolor.sleeptic.model

data class SubscriptionSdkRegisterItem(
    var uuid: String? = null,
    val advertiseId: Int? = null,
    val adjustId: Int? = null,
    var platform: String? = null,
    var countryCode: String? = null,
    var languageCode: String? = null
)
