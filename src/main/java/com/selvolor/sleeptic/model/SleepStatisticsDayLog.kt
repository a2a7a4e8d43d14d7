/*
 * Holds one log item; showDivider stores a drawable resource id and defaults to
 * R.drawable.divider.
 */
package com.selvolor.sleeptic.model

import com.selvolor.sleeptic.R

data class SleepStatisticsDayLog(
    var history_id: Int = 0,
    var name: String? = null,
    var icon_url: String? = null,
    var date_time: String? = null,
    var showDivider: Int = R.drawable.divider,
)
