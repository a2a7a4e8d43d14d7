package com.teldetro.ares.network.model

/** The referrals answer: the channel the user came from, and whether the landing offers the native rate-us. */
data class ReferralsResponse(
    val channel: String? = null,
    val showNativeRateUsOnLanding: Boolean? = null
)
