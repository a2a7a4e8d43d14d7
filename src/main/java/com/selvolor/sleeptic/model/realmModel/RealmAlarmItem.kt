/*
 * Realm object storing one alarm's settings, keyed by id: wake-up time, sound, vibration, repeat
 * pattern and enabled state.
 */
package com.selvolor.sleeptic.model.realmModel

import com.selvolor.sleeptic.SelvoLor
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RealmAlarmItem(
    @PrimaryKey
    var id: Int = 0,
    var is_vibration: Boolean = false,
    var sound_level: Int = SelvoLor.getInstance().aresPreferences?.getInt("audio_manager_max_volume")!!,
    var sound_path: String? = null,
    var wake_up_hour: Int = 0,
    var wake_up_minute: Int = 0,
    var delayed: Int = 3,
    var is_enable: Boolean = false,
    var duties_id: Int = 1,
    var repeat: String = "0,0,0,0,0,0,0",
    var duties_level: Int = 1,
    var alarm_create_time: Long = 1L,
    var type: Int = 1
) : RealmObject()
