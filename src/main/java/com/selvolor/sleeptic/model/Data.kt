/*
 * Holds an integer id and integer is_premium, both defaulting to zero.
 */
package com.selvolor.sleeptic.model

data class Data(
    var id: Int = 0,
    var is_premium: Int = 0
)
