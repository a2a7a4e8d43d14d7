/*
 * Holds nine optional string fields for a registration payload, each defaulting to null, with
 * snake_case names kept as written.
 */
package com.selvolor.sleeptic.model

data class Register (
    var service_security_code : String? = null,
    var device_id : String? = null,
    var secret : String? = null,
    var country_code : String? = null,
    var language_code : String? = null,
    var app_platform : String? = null,
    var mobile_country_code : String? = null,
    var mobile_network_code : String? = null,
    var time_zone : String? = null
)
