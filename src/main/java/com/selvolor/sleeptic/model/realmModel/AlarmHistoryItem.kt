/*
 * Realm record of one alarm entry, keyed by id, holding day name, alarm time and date.
 */
package com.selvolor.sleeptic.model.realmModel

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AlarmHistoryItem(
    @PrimaryKey var id: Int = 0,
    var day_name: String? = null,
    var alarm_time: Int = 0,
    var date: String? = null
) : RealmModel
