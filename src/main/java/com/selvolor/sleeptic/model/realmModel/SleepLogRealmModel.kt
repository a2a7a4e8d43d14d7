/*
 * Stores a Realm sleep log entry linking a history id to a text date-time and a Long date.
 */
package com.selvolor.sleeptic.model.realmModel

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SleepLogRealmModel (
    @PrimaryKey
    var id: Int = 0,
    var history_id: Int = 0,
    var date_time: String = "",
    var date: Long = 0,

    ): RealmModel
