package com.selvolor.sleeptic.model

/**
 * One week's sleep debt (seconds) in the weekly statistics response, like MonthlyDebt for months.
 */
data class WeeklyStatisticDebt(
    var week: Int = 0,
    var sleep_debt: Int = 0
)
