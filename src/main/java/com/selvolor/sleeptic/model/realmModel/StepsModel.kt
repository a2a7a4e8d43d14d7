/*
 * Plain in-memory step record, not a Realm class, whose step count defaults to 110.
 */
package com.selvolor.sleeptic.model.realmModel

data class StepsModel(
    var number_of_steps: Int = 110,
    var date: String = ""
)
