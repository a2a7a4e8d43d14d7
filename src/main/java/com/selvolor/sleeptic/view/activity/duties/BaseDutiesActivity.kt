package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.service.NotificationServiceRemainingBeforeOreo
import com.selvolor.sleeptic.service.NotificationServiceRemainingThenOreo
import com.selvolor.sleeptic.viewmodel.AlarmViewModel

/**
 * Base of the mission screens. For a ringing alarm (any "alarm_id" but -1, the try-out run) the
 * screen shows over the lock screen, turns the screen on and keeps it on, and Back does nothing.
 * The missions stop AlarmBackgroundService themselves when solved or snoozed and then call
 * [setNextAlarm].
 */
open class BaseDutiesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTryRun()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            }
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    /**
     * After the alarm is dealt with: finds the next enabled alarm, shows it in the remaining-time
     * notification 10033 (or removes that notification when none is left) and schedules it.
     */
    fun setNextAlarm() {
        AlarmViewModel().remainingTime(1)
        val nextAlarm = SelvoLor.getInstance().aresPreferences?.getString("nextAlarm")
        if (nextAlarm.isNullOrEmpty()) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10033)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, NotificationServiceRemainingThenOreo::class.java)
            intent.putExtra("time", nextAlarm)
            intent.putExtra("mNotificationId", 10033)
            NotificationServiceRemainingThenOreo.enqueueWorkRemaning(applicationContext, intent)
        } else {
            val intent = Intent(applicationContext, NotificationServiceRemainingBeforeOreo::class.java)
            intent.putExtra("time", nextAlarm)
            intent.putExtra("mNotificationId", 10033)
            applicationContext.startService(intent)
        }
        GenerateAlarm().setOnlyDaysAlarm(this)
    }

    override fun onBackPressed() {
        // Back leaves only a try-out run; a ringing alarm must be solved or snoozed.
        if (isTryRun()) {
            super.onBackPressed()
        }
    }

    private fun isTryRun(): Boolean = intent?.extras?.getInt("alarm_id") == -1
}
