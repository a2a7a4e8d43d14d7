/*
 * Realm-stored weekday entry holding an id, day string and enabled flag.
 */
package com.selvolor.sleeptic.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RepeatAlarmWeek(
    var id: Int = 1,
    var day: String = "",
    var daysEnabled: Boolean = false
) : RealmModel
