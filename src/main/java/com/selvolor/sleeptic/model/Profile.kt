/*
 * Holds the latitude, longitude and health permission flag, all as nullable strings.
 */
package com.selvolor.sleeptic.model

data class Profile(
    var latitude: String? = null,
    var longitude: String? = null,
    var is_health_permission_granted: String? = null
)
