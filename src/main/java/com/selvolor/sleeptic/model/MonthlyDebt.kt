/*
 * Pairs a month number with its sleep_debt value.
 */
package com.selvolor.sleeptic.model

class MonthlyDebt {
    var month = 0
    var sleep_debt = 0

    /**
     * This is the only constructor, so callers must always pass both values.
     */
    constructor(month: Int, sleep_debt: Int) {
        this.month = month
        this.sleep_debt = sleep_debt
    }
}
