package com.lannevex.pulpo.models

/**
 * What the app tells the pulpo server about the user for targeting; sent inside
 * PulpoConfigRequest whenever the configuration is fetched (Pulpo.setUserProperties,
 * Pulpo.updateUserProperties).
 */
data class PulpoUserProperties(
    val uuid: String? = null,
    val country: String? = null,
    val language: String? = null,
    val appVersion: String? = null,
    val platform: String = "android"
)
