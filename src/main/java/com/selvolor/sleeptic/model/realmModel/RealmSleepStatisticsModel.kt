/*
 * Holds one Realm-stored sleep record, keeping the date and times as nullable strings and a sound
 * id that defaults to 1.
 */
package com.selvolor.sleeptic.model.realmModel

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Open so Realm can subclass it.
 */
@RealmClass
open class RealmSleepStatisticsModel(
    @PrimaryKey
    var id: Int? = 0,
    var date: String? = "",
    var go_to_bed: String? = "",
    var sleep_start_time: String? = "",
    var wakeup_time: String? = "",
    var sleep_target: String? = "",
    var sound_id: Int? = 1,
    var modes: String? = ""
) : RealmModel
