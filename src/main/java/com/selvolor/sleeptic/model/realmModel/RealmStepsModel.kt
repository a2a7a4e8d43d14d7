/*
 * Stores a step count and its date string in Realm, keyed by a nullable integer id.
 */
package com.selvolor.sleeptic.model.realmModel

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RealmStepsModel(
    @PrimaryKey
    var id: Int? = 0,
    var steps_count: Int? = 0,
    var date: String? = "",
) : RealmModel
