/*
 * Stores a duty record in Realm, keyed by its unique id.
 */
package com.selvolor.sleeptic.model

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor Realm needs.
 */
@RealmClass
open class DutiesItem(
    @PrimaryKey
    var id: Int = 0,
    var name: String = "",
    var is_visible: Int = 0,
    var is_premium: Int = 0,
    var is_default: Int = 0,
    var isChecked: Int = 0,
) : RealmModel
