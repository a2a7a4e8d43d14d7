/*
 * Pairs new and old values of the monthly sleep target, weekly sleep time and weekly steps.
 */
package com.selvolor.sleeptic.model

data class MonthlySettings(
    var new_month_sleep_target: Int,
    var old_month_sleep_target: Int,
    var new_week_sleep_time: Int,
    var old_week_sleep_time: Int,
    var new_week_total_steps: Int,
    var old_week_total_steps: Int
)
