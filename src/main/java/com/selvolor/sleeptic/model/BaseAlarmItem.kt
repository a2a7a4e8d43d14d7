/*
 * Open base type holding an optional list of Realm alarm records; the list starts null, not empty.
 */
package com.selvolor.sleeptic.model

import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem

open class BaseAlarmItem(
    var alarmList: ArrayList<RealmAlarmItem>? = null
)
