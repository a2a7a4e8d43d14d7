/*
 * Keeps one global set of mutable alarm values in a companion object, shared by every caller
 * rather than stored per instance.
 */
package com.selvolor.sleeptic.model

import com.selvolor.sleeptic.SelvoLor

class AlarmItem {

    companion object Factory {

        var id: Int = 0
        var wake_up_minute = 0
        var is_vibration = true
        /**
         * Read once, when the companion first loads, from the stored max-volume preference; throws
         * if the preferences object or value is null.
         */
        var sound_level =
            SelvoLor.instance.aresPreferences!!.getInt("audio_manager_max_volume")!!
        var sound_path = ""
        var wake_up_hour = 7
        var delayed = 3
        var is_enable = true
        var duties_id = 1
        var repeat = "1,1,1,1,1,1,1"
        var duties_level = 1
        var alarm_create_time = 1L
    }
}
