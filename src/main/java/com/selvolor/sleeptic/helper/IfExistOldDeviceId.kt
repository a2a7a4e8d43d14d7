/*
 * Returns the cached adId from the app's preferences when it is neither null nor empty, otherwise
 * null.
 */
package com.selvolor.sleeptic.helper

import com.selvolor.sleeptic.SelvoLor

class IfExistOldDeviceId {

    fun getDeviceId(): String? {
        return if (SelvoLor.instance.aresPreferences?.adId != null && SelvoLor.instance.aresPreferences?.adId != "") {
            SelvoLor.instance.aresPreferences?.adId
        } else {
            null
        }
    }
}
