package com.teldetro.desk360.model

/**
 * Body of POST api/v1/devices/register: who the device is and which app (api key) it talks for.
 */
data class Desk360Register(
    val app_key: String = "",
    val device_id: String = "",
    val app_platform: String = "Android",
    val app_version: String = "",
    val language_code: String = "",
    val country_code: String = "",
    val time_zone: String = "",
    val push_token: String = ""
)
