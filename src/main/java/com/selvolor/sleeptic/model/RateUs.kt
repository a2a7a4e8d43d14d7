/*
 * Carries a mutable success flag and a required expire date kept as a string.
 */
package com.selvolor.sleeptic.model

data class RateUs(var success: Boolean,
                  val expire_date: String)
