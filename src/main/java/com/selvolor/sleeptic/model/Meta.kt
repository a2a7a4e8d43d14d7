/*
 * Holds one mutable settings record with no behaviour of its own; callers read and overwrite its
 * fields directly, so any code sharing an instance sees changes made elsewhere.
 */
package com.selvolor.sleeptic.model

/**
 * Most fields are nullable and default to null, so an unset value stays distinct from false or
 * zero. The non-null Booleans default to false instead, landing_page_close_button_delay starts at
 * 0 and show_landing_page_at_startup_for_deeplink at 1. As a data class it gets equals, hashCode
 * and copy built from all these properties.
 */
data class Meta(
    var api_token: String? = null,
    var base_sound_file_url: String? = null,
    var base_mode_image_url: String? = null,
    var base_sound_image_url: String? = null,
    var force_update: Boolean? = null,
    var show_landing_page_at_startup: Boolean? = null,
    var soft_update: Boolean? = null,
    var current_subscription_expiration_date: String? = null,
    var update_link: String? = null,
    var close_ads: Boolean? = null,
    var enable_adjust_android: Boolean? = null,
    var adjust_enabled: Boolean? = null,
    var show_rating_button: Boolean? = null,
    var ad_starter_button_identity: String? = null,
    var products: List<Product>? = null,
    var languages: List<Language>? = null,
    var lang_file_updated_date: String? = null,
    var user_language: Language? = null,
    var isClean_cache: Boolean = false,
    var updated_static_keys: Map<String, String>? = null,
    var isShow_landing_page: Boolean = false,
    var clean_cache_date: String? = null,
    var landing_page_close_button_delay: Int? = 0,
    var native_ad_provider: String? = null,
    var interstitial_ad_provider: String? = null,
    var android_ad_interval: Int? = null,
    var show_landing_page_at_startup_for_deeplink: Int? = 1,
    var show_ad_at_startup: Int? = null,
    var show_ads: Boolean? = null,
    var seconds_before_sleep: Long? = null,
    var seconds_after_sleep: Long? = null,
    var seconds_before_wakeup: Long? = null,
    var seconds_after_wakeup: Long? = null,
    var ad_toolbar: Boolean = false,
    var ad_setting: Boolean = false,
    var ad_statistic: Boolean = false,
    var ad_alarm_settings: Boolean = false,
    var base_history_icon_url: String? = null
)
