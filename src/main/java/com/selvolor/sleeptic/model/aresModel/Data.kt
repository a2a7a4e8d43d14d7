/*
 * Carries an id and an is_premium integer, both defaulting to zero.
 */
package com.selvolor.sleeptic.model.aresModel

data class Data(
    var id: Int = 0,
    var is_premium: Int = 0
)
