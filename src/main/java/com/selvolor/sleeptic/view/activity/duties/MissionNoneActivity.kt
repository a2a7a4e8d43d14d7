/*
 * Runs the ringing-alarm screen, which shows the current time, a snooze button and a vertical
 * slider that stops the alarm. A finished slide calls destroyAlarm, and the snooze button calls
 * delayedAlarm. Both clear the cached next-alarm entries, cancel notification 10032 and stop
 * AlarmBackgroundService through the intent built in onCreate, then finish after a delay.
 * delayedControl records that snooze was pressed, so destroyAlarm and onDestroy skip scheduling
 * the next alarm and leave notification 10034 in place.
 */
package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.databinding.DataBindingUtil

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.ActivityNoneMissionBinding
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.swipebutton.Direction
import com.selvolor.sleeptic.helper.swipebutton.ISliderChangeListener
import com.selvolor.sleeptic.helper.swipebutton.SlideLayout
import com.selvolor.sleeptic.helper.swipebutton.TranslateRenderer
import com.selvolor.sleeptic.helper.swipebutton.VerticalSlider
import com.selvolor.sleeptic.service.AlarmBackgroundService
import com.teldetro.ares.helper.CacheManager

import java.util.Calendar
import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.inject

class MissionNoneActivity : BaseDutiesActivity(), KoinComponent {

    /**
     * Only the snooze click sets this to true, and nothing resets it for the life of the activity.
     */
    var delayedControl: Boolean = false
    /**
     * Built in onCreate, so it must be set before any click, slide or onDestroy reaches the
     * stopService calls that use it.
     */
    var i: Intent? = null
    val cacheManager: CacheManager by inject()
    private var binding: ActivityNoneMissionBinding? = null

    /**
     * Handle the time and delayed alarm click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_none_mission)

        // Reads the "COMMON_ALARM_SNOOZE" entry from the cached static keys, and the label stays
        // null when no keys are cached.
        binding?.delayedAlarm?.text =
            cacheManager.getStaticKeys()?.let { staticKeys -> staticKeys["COMMON_ALARM_SNOOZE"] }
        binding?.delayedAlarm?.setOnClickListener {
            delayedControl = true
            delayedAlarm()
        }
        // Builds a zero-padded hour:minute string, so 7:05 shows as "07:05".
        binding?.currentTime?.text =
            String.format("%02d", Calendar.getInstance().time.hours, Locale.getDefault()) +
                ":" + String.format("%02d", Calendar.getInstance().time.minutes, Locale.getDefault())

        i = Intent(
            this,
            AlarmBackgroundService::class.java
        )
        binding!!.staticKeys = cacheManager.getStaticKeys()
        setupSlider()
    }

    private fun destroyAlarm() {

        // Clear the stored next alarm
        cacheManager.clearObject("nextAlarm")
        cacheManager.clearObject("nextAlarmDate")

        val nManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nManager.cancel(10032)
        if (!delayedControl) {
            setNextAlarm()
            nManager.cancel(10034)
        }
        // The service is stopped and the screen closed 2000 ms after the slide finishes.
        Handler().postDelayed(
            {
                stopService(i)
                finish()
            },
            2000
        )
    }

    private fun delayedAlarm() {

        // Clear the stored next alarm before snoozing
        cacheManager.clearObject("nextAlarm")
        cacheManager.clearObject("nextAlarmDate")
        val generateAlarm = GenerateAlarm()
        // The snooze is scheduled from the intent that launched this activity.
        generateAlarm.setAlarmDelayed(
            intent,
            this
        )
        val nManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nManager.cancel(10032)
        // The service is stopped right away and again after 1000 ms, just before the activity
        // finishes.
        stopService(i)
        Handler().postDelayed(
            {
                stopService(i)
                finish()
            },
            1000
        )
    }

    /**
     * Repeats the notification cleanup and next-alarm scheduling whenever the activity goes away,
     * unless snooze was pressed.
     */
    override fun onDestroy() {
        val nManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nManager.cancel(10032)
        if (!delayedControl) {
            setNextAlarm()
            nManager.cancel(10034)
        }

        stopService(i)
        finish()
        super.onDestroy()
    }

    fun onSlideDone(slider: SlideLayout, done: Boolean) {
        // A slide that is let go before completion gives done as false and changes nothing.
        if (done) {
            destroyAlarm()
        }
    }

    private fun setupSlider() {

        // The slider moves its slide_child view vertically in the inverse direction, and only
        // onSlideFinished is wired to act.
        binding!!.sliderOfButtonStopAlarms.setRenderer(TranslateRenderer())
        binding!!.sliderOfButtonStopAlarms
            .setSlider(VerticalSlider(Direction.INVERSE))
        binding!!.sliderOfButtonStopAlarms.setChildId(R.id.slide_child)
        binding!!.sliderOfButtonStopAlarms
            .addSlideChangeListener(object : ISliderChangeListener {
                override fun onSlideStart(slider: SlideLayout) {
                }

                override fun onSlideChanged(
                    slider: SlideLayout, percentage: Float
                ) {
                }

                override fun onSlideFinished(
                    slider: SlideLayout, done: Boolean
                ) {
                    onSlideDone(slider, done)
                }
            })
    }
}
