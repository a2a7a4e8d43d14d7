/*
 * Pairs a year with a sleep debt, both null unless set.
 */
package com.selvolor.sleeptic.model

data class YearlyStatisticsDebt(
    var year: Int? = null,
    var sleep_debt: Int? = null
)
