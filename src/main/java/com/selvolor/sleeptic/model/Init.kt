/*
 * Groups device, app, platform, time zone and language-file date fields, all nullable and null by
 * default.
 */
package com.selvolor.sleeptic.model

data class Init(
    var device_id: String? =null,
    var secret: String? =null,
    var app_platform: String? =null,
    var app_version: String? =null,
    var lang_file_updated_date: String? =null,
    var time_zone: String? =null
)
