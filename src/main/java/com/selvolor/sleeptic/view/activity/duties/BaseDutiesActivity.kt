package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.service.AlarmBackgroundService
import com.selvolor.sleeptic.service.NotificationServiceRemainingBeforeOreo
import com.selvolor.sleeptic.service.NotificationServiceRemainingThenOreo
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Base of the mission screens. For a ringing alarm (any "alarm_id" but -1, the try-out run) the
 * screen shows over the lock screen, turns the screen on and keeps it on, and Back does nothing.
 * The missions stop AlarmBackgroundService themselves when solved or snoozed and then call
 * [setNextAlarm]; the puzzle, memory game and brick breaker do it through [showMission] and
 * [missionSolved].
 */
open class BaseDutiesActivity : AppCompatActivity(), KoinComponent {

    /** Set once the ringing alarm of a mission shown by [showMission] is solved or snoozed. */
    protected var alarmDone = false
        private set
    private val ringing by lazy { Intent(this, AlarmBackgroundService::class.java) }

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

    /**
     * For the missions built on it (puzzle, memory game, brick breaker): a try-out run gets its
     * theme, the layout is set, and the title, the snooze button of a ringing alarm and the close
     * button of a try-out are shown.
     */
    protected fun showMission(layout: Int, snoozeButton: Int, titleKey: String) {
        if (isTryRun()) {
            // The theme must be set before setContentView.
            setTheme(R.style.TryGameTheme)
        }
        setContentView(layout)
        val delayBtn: TextView = findViewById(snoozeButton)
        val closeButton: ImageView = findViewById(R.id.close_button)
        if (isTryRun()) {
            closeButton.visibility = View.VISIBLE
            delayBtn.visibility = View.GONE
            findViewById<LinearLayout>(R.id.parent_linear_layout)
                .setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
        }
        val staticKeys = get<CacheManager>().getStaticKeys()
        findViewById<TextView>(R.id.duties_title).text = staticKeys?.get(titleKey)
        delayBtn.text = staticKeys?.get("COMMON_ALARM_SNOOZE")
        delayBtn.setOnClickListener {
            GenerateAlarm().setAlarmDelayed(intent, this)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
            stopService(ringing)
            // Snoozing counts as done, so the delayed finish() does not reopen the mission.
            alarmDone = true
            Handler().postDelayed({
                stopService(ringing)
                finish()
            }, 1000)
        }
        closeButton.setOnClickListener { onBackPressed() }
    }

    /** A mission of [showMission] solved: a ringing alarm stops and the next one is armed; the screen closes 2 s later. */
    protected fun missionSolved() {
        if (!isTryRun()) {
            // Set before finish() so that onDestroy does not reopen the mission.
            alarmDone = true
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10034)
            stopService(ringing)
            setNextAlarm()
        }
        Handler().postDelayed({
            if (!isTryRun()) {
                stopService(ringing)
            }
            finish()
        }, 2000)
    }

    /** From onPause of a mission of [showMission]: a ringing alarm's screen goes to the back. */
    protected fun moveToBackWhileRinging() {
        if (!isTryRun()) {
            moveTaskToBack(true)
        }
    }

    /** From onDestroy of a mission of [showMission]: a ringing alarm keeps coming back until it is solved or snoozed. */
    protected fun reopenWhileRinging() {
        if (!isTryRun() && !alarmDone) {
            val reopen = Intent(this, javaClass)
            reopen.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            reopen.putExtra("alarm_id", intent.extras!!.getInt("alarm_id"))
            startActivity(reopen)
        }
    }

    override fun onBackPressed() {
        // Back leaves only a try-out run; a ringing alarm must be solved or snoozed.
        if (isTryRun()) {
            super.onBackPressed()
        }
    }

    private fun isTryRun(): Boolean = intent?.extras?.getInt("alarm_id") == -1
}
