/*
 * Pauses the shared player while the phone rings and resumes it once the call ends. The field is
 * not used to carry that decision. It is saved to SharedPreferences on RINGING and read back on
 * IDLE, so it outlives this onReceive call.
 */
package com.selvolor.sleeptic.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import android.util.Log

import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.AresConstants

class CallCatchBroadcastReceiver : BroadcastReceiver() {
    private var isShouldPlay:Boolean=false

    private val sharedPref: SharedPreferences by lazy { SelvoLor.instance.applicationContext.getSharedPreferences(
        "sharedPref", Context.MODE_PRIVATE) }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (intent.action == "android.intent.action.NEW_OUTGOING_CALL") {
                Log.d("ACTION_CALL", "ACTION_NEW_OUTGOING_CALL")
            } else {
                val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                when (telephony.getCallState()) {
                    TelephonyManager.CALL_STATE_RINGING -> {
                        // Audio is paused and resume is remembered only if it was playing.
                        // Otherwise false is stored so a later IDLE does not start playback.
                        if(AresConstants.INSTANCE.player.isPlaying){
                            isShouldPlay=true
                            AresConstants.INSTANCE.player.pause()
                        }else{
                            isShouldPlay=false
                            Log.d("callState","CallCatchBroadcastReceiver Still Playing")
                        }
                        isPlayingSoundsDuringCall(isShouldPlay)

                    }

                    TelephonyManager.CALL_STATE_OFFHOOK -> Log.d(
                        "callState",
                        "CallCatchBroadcastReceiver CALL_STATE_OFFHOOK"
                    )

                    // After the call ends, playback resumes only if it was paused for this call.
                    // The flag is then cleared so a repeated IDLE broadcast does not start it
                    // again.
                    TelephonyManager.CALL_STATE_IDLE -> {
                        val cacheIsShouldPlay = sharedPref.getBoolean("isShouldPlay", false)
                        if (cacheIsShouldPlay) {
                            AresConstants.INSTANCE.player.start()
                            isPlayingSoundsDuringCall(false)
                        } else {
                            Log.d("cacheIsShouldPlay", "cacheIsShouldPlay false")
                        }

                    }

                    else -> Log.d("callState", "default")
                }
            }
        }
    }

    /**
     * commit writes synchronously, so the flag is saved before onReceive returns; its boolean
     * result is ignored.
     */
    private fun isPlayingSoundsDuringCall(shouldPlay: Boolean) {
        with (sharedPref.edit()) {
            putBoolean("isShouldPlay", shouldPlay)
            commit()
        }
    }

}
