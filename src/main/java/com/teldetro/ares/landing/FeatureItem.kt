package com.teldetro.ares.landing

/** One image of the landing's cyclic feature pager. */
data class FeatureItem(
    val img_url: String? = null,
    val title: String? = null
)
