/*
 * Ringtone name and path, with checked and playing flags defaulting false.
 */
package com.selvolor.sleeptic.model

data class RingtoneItem(var name: String, var path :String, var isChecked:Boolean = false,var isPlaying: Boolean = false)
