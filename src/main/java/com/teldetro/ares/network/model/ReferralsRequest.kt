package com.teldetro.ares.network.model

/** Body of the referrals call: the attribution ids and values of the deep link the app was opened with. */
data class ReferralsRequest(
    val adjust_id: String?,
    val gps_adid: String?,
    val attributions: Map<String, String>?
)
