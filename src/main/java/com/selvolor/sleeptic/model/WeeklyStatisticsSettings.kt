/*
 * Holds new and old week integer values for sleep target, sleep time and total steps.
 */
package com.selvolor.sleeptic.model

data class WeeklyStatisticsSettings(
    var new_week_sleep_target: Int,
    var old_week_sleep_target: Int,
    var new_week_sleep_time: Int,
    var old_week_sleep_time: Int,
    var new_week_total_steps: Int,
    var old_week_total_steps: Int
)
