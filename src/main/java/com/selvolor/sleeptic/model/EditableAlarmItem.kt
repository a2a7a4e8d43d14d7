/*
 * Holds editable alarm settings; the defaults describe an enabled, non-vibrating alarm at 00:00
 * with zero postpone.
 */
package com.selvolor.sleeptic.model

class EditableAlarmItem(

    var id: Int = 0,
    var is_vibration: Boolean = false,
    var sound_level: Int = 0,
    var sound_path: String = "",
    var wake_up_time: String = "00:00",
    var postpone: Int = 0,
    var is_enable: Boolean = true
)
