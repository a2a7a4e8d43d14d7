/*
 * Runs a sleep-mode screen that shows the current time, the next alarm and the time left until it,
 * refreshed every five seconds by timerForHour posting work to the main-thread handler. On first
 * entry, while sleepAnalysisStart is false, it marks analysis as started, requests audio and
 * storage permissions through Dexter and then starts a sensor service with listen type "sleep".
 * Holding the stop button runs a 500 ms countdown on timer. Releasing early resets it; reaching
 * zero records statistics, stops the service, cancels both timers and finishes. Back presses do
 * nothing.
 */
package com.selvolor.sleeptic.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.ActivitySleepModeBinding
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.toDateTimeStr
import com.selvolor.sleeptic.service.NotificationServiceRemainingBeforeOreo
import com.selvolor.sleeptic.service.SensorBackgroundService
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.teldetro.ares.helper.CacheManager

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.koin.core.KoinComponent
import org.koin.core.inject

class SleepModeActivity : AppCompatActivity(),KoinComponent {

    private var alarmViewModel : AlarmViewModel ?= null
    /**
     * Assigned only in the countdown's zero branch, just before use; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var localDailyStatisticsViewModel: LocalDailyStatisticsViewModel
    /**
     * Missing extras or a missing key give false; isShownChargingLayout resets it to false once
     * the charging panel has been handled.
     */
    var shouldBeShowSharging : Boolean = false
    val cacheManager : CacheManager by inject()

    /**
     * Set once in onCreate; the many !! accesses below assume onCreate has already run.
     */
    internal  var binding: ActivitySleepModeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)

        shouldBeShowSharging = intent.extras?.getBoolean("shouldBeShowSharging") ?: false

        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_mode)
        }

        // The intent can ask for the charging panel, but isShownChargingLayout still hides it once
        // the user has saved the switch as on.
        if(shouldBeShowSharging){
            isShownChargingLayout()
        }

        // Fills the alarm label and colours first; calculateRemain calls init again on every
        // refresh.
        init()
        alarmViewModel = AlarmViewModel()

        // Resets full opacity; the countdown dims this container to 0.2 while the button is held.
        binding!!.containerAlarmSounds.alpha  = 1f
        binding?.videoView?.visibility = View.GONE
        calculateRemain()
        timerControl()
        binding?.countDownText?.visibility = View.INVISIBLE
        binding!!.staticKeys = cacheManager.getStaticKeys()

        // Saves the switch state as isShownCharging, which decides whether the panel appears on
        // later entries.
        binding!!.closeChargingButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(binding!!.switchCharging.isChecked){
                    binding!!.switchCharging.buttonPaint?.color = resources.getColor(R.color.sb_checked_enable)
                    SelvoLor.getInstance().aresPreferences?.setBoolean("isShownCharging",true)
                }else{
                    binding!!.switchCharging.buttonPaint?.color = resources.getColor(R.color.sb_checked_disable)
                    SelvoLor.getInstance().aresPreferences?.setBoolean("isShownCharging",false)
                }
                binding!!.chargingLayout.visibility = View.GONE
            }
        })

        binding?.stopSnoozeButton?.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when(event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // clickedButton stops a second press from scheduling another task on the
                        // same timer while the countdown runs.
                        if(!clickedButton) {
                            clickedButton = true
                            touchActive()
                            binding?.countDownText?.visibility = View.VISIBLE
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }

                    // A cancelled Timer cannot be scheduled again, so a fresh one is created for
                    // the next press. removeCallbacksAndMessages(null) also drops any clock
                    // refresh already posted to this shared handler.
                    MotionEvent.ACTION_UP -> {
                        if(timerValues != 0) {
                            timer.cancel()
                            handler.removeCallbacksAndMessages(null)
                            timer = Timer()
                            binding?.containerAlarmSounds?.alpha = 1f
                            timerValues = 6
                            clickedButton = false
                            binding?.countDownText?.visibility = View.INVISIBLE
                        }
                    }
                }
                // Consuming every event keeps ACTION_UP coming to this listener, so releasing the
                // button can reset the countdown.
                return true
            }
        })

        // The !! throws if aresPreferences is null.
        val sleepAnalysisStartStatus =
            SelvoLor.getInstance().aresPreferences?.getBoolean("sleepAnalysisStart")!!
        // Runs only when analysis is not yet flagged, so reopening the screen does not start the
        // service again.
        if (sleepAnalysisStartStatus == false) {
            SelvoLor.getInstance().aresPreferences?.setBoolean("sleepAnalysisStart", true)
            // From Oreo on, SensorBackgroundService is started as a foreground service; older
            // versions start a different service class with the same extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mSensorIntent = Intent(this, SensorBackgroundService::class.java)
                mSensorIntent.putExtra("sensorListenType", "sleep")
                mSensorIntent.putExtra(
                    "mNotificationId",
                    10031
                )
                checkPermission(mSensorIntent)
            } else {
                val mSensorIntent = Intent(
                    SelvoLor.getInstance().applicationContext,
                    NotificationServiceRemainingBeforeOreo::class.java
                )
                mSensorIntent.putExtra("sensorListenType", "sleep")
                mSensorIntent.putExtra(
                    "mNotificationId",
                    10031
                )
                checkPermission(mSensorIntent)
            }
            // Stores Utils.secondsAfterSleep as a string preference alongside the start of
            // analysis.
            SelvoLor.getInstance().aresPreferences?.setString(
                "second_sleep_after",
                Utils.secondsAfterSleep.toString()
            )
        }
    }


    private fun isShownChargingLayout(){
        if(SelvoLor.getInstance().aresPreferences?.getBoolean("isShownCharging") == false){
            binding!!.chargingLayout.visibility = View.VISIBLE
            binding!!.switchCharging.buttonPaint?.color = resources.getColor(R.color.sb_checked_disable)
        }else{
            binding!!.chargingLayout.visibility = View.GONE
        }
        shouldBeShowSharging = false
    }

    /**
     * onPermissionsChecked does not read the report, so the service starts and
     * snore_analysis_status becomes true whatever was granted; only a Dexter error skips both.
     */
    private fun checkPermission(sensorIntent:Intent){
        Dexter.withActivity(this)
            .withPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request shows the system dialog directly, without a custom
                    // rationale.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        applicationContext.startForegroundService(sensorIntent)
                    } else {
                        startService(sensorIntent)
                    }
                    SelvoLor.getInstance().aresPreferences?.setBoolean("snore_analysis_status",true)

                }
            }).withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    Logger.log("error by content media storage permission ")
                }

            }).check()
    }

    /**
     * Countdown ticks left. 500 ms apart, ticks 6 to 1 plus the zero tick make about three seconds
     * of holding.
     */
    var timerValues = 6

    /**
     * TimerTask runs on the timer's own thread, so the view update is posted to the handler. The
     * first run is immediate, then every 5000 ms.
     */
    private fun timerControl(){
        timerForHour.schedule(object :TimerTask(){
            override fun run() {
                handler.post(object :Runnable{
                    override fun run() {
                        val rightNow = Calendar.getInstance()
                        binding?.currentTime?.text = "${String.format("%02d", rightNow.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", (rightNow.get(Calendar.MINUTE)))}"
                        calculateRemain()
                    }
                })
            }
        }, 0, 5000)
    }

    /**
     * Created while the activity is constructed on the main thread, so posted runnables touch
     * views on the UI thread.
     */
    val handler: Handler = Handler()
    var timer = Timer()
    var timerForHour = Timer()
    private var clickedButton :Boolean = false

    /**
     * Example: timerValues 6 shows "3" visible, 5 "2" hidden, 4 "2" visible, 3 "1" hidden, 2 "1"
     * visible, 1 "0" hidden, and the zero tick ends the session.
     */
    private fun touchActive(){
        timer.schedule(object :TimerTask(){
            override fun run() {
                handler.post(object :Runnable{
                    override fun run() {

                        if(timerValues == 0){
                            val startStatus =  SelvoLor.getInstance().aresPreferences?.getBoolean("sleepAnalysisStart")!!
                            val sleepStartTime = SelvoLor.getInstance().aresPreferences?.getString("sleep_start_time")

                                // Statistics are written only while analysis is flagged started;
                                // the flag is cleared first, so a repeated zero tick cannot add
                                // them twice.
                                if(startStatus){
                                    SelvoLor.getInstance().aresPreferences?.setBoolean("sleepAnalysisStart", false)
                                    localDailyStatisticsViewModel = LocalDailyStatisticsViewModel()
                                   // With no stored start time, the start becomes
                                   // targetLastEditTime or, when that is absent, seven hours
                                   // before now.
                                   if((sleepStartTime ?: "") == ""){
                                       val cal = Calendar.getInstance()
                                       cal.add(Calendar.HOUR, -7)
                                       var targetLastEditTime = SelvoLor.getInstance().aresPreferences?.getString("targetLastEditTime")
                                       if(targetLastEditTime == null) targetLastEditTime = cal.toDateTimeStr()
                                       SelvoLor.getInstance().aresPreferences?.setString("sleep_start_time", targetLastEditTime)
                                       localDailyStatisticsViewModel.addStatistics(Calendar.getInstance().toDateTimeStr())
                                   }else{
                                       localDailyStatisticsViewModel.addStatistics(Calendar.getInstance().toDateTimeStr())
                                   }
                                }

                            // Both timers stop here because finish() does not cancel them.
                            timer.cancel()
                            timerForHour.cancel()
                            var mSensorIntent = Intent(this@SleepModeActivity, SensorBackgroundService::class.java)
                            stopService(mSensorIntent)

                            SelvoLor.getInstance().aresPreferences?.setBoolean("snore_analysis_status", false)

                            finish()
                        }
                        // Still runs on the zero tick, after finish(), and timerValues then drops
                        // to -1.
                        binding?.containerAlarmSounds?.alpha  = 0.2f
                        if(timerValues % 2 == 0) binding?.countDownText?.visibility = View.VISIBLE
                        else  binding?.countDownText?.visibility = View.INVISIBLE
                        binding?.countDownText?.text = "${timerValues/2}"
                        timerValues--

                    }
                })
            }
        },0,500)
    }


    /**
     * A non-empty nextAlarm value in the cache overrides the preference of the same key.
     */
    private fun init(){
        var nextAlarm = SelvoLor.getInstance().aresPreferences?.getString("nextAlarm")
        var nextAlarm2 = cacheManager.read("nextAlarm", "")

        if(nextAlarm2.isNotEmpty()) nextAlarm = nextAlarm2

        // With no alarm, the label shows 00:00 and the not-set text.
        if(nextAlarm == "" || nextAlarm==null){
            binding?.nextAlarmTime?.setTextColor(Color.parseColor("#2d2a64"))   // dimmed color shows that no alarm is set
            binding!!.txtRemaining.setTextColor(Color.parseColor("#ff9786"))
            binding?.nextAlarmTime?.setText("00:00")
            binding?.txtRemaining?.setText(Utils.getStaticString("SLEEP_MODE_SCREEN_ALARM_NOT_SET"))
        }else{
            try{
                // The time is expected as the third whitespace-separated token. Fewer tokens throw
                // IndexOutOfBounds, and the catch then shows the raw alarm string.
                var time = nextAlarm.split("\\s".toRegex())
                binding?.nextAlarmTime?.text =  Utils.getStaticString("NEXT_ALARM") +" " + time[2]
            }catch (e:Exception){
                binding?.nextAlarmTime?.text =  Utils.getStaticString("NEXT_ALARM") +" " + nextAlarm
            }
            // Only colours change here; txtRemaining text is left for calculateRemain.
            binding?.nextAlarmTime?.setTextColor(Color.WHITE)
            binding!!.txtRemaining.setTextColor(Color.parseColor("#b2b0e8"))
        }
    }

    /**
     * nextAlarmDate is read as epoch milliseconds, cache first; toLong throws on a non-numeric
     * string.
     */
    internal fun calculateRemain() {

        init()

        val nextAlarm = SelvoLor.getInstance().aresPreferences?.getString("nextAlarmDate")
        val nextAlarm2 = cacheManager.read("nextAlarmDate", "")

        val now = Calendar.getInstance()

        var nextAlarmDate = nextAlarm
        if(nextAlarm2.isNotEmpty())nextAlarmDate = nextAlarm2

        // Repeats the clock update so the time also refreshes on the direct call from onCreate.
        binding?.currentTime?.text = "${String.format("%02d", now.get(Calendar.HOUR_OF_DAY)).toString() + ":" + String.format("%02d", (now.get(Calendar.MINUTE)))}"


        // Without an alarm date, the remaining text keeps whatever init set.
        if(nextAlarmDate== null||nextAlarmDate==""){
            return
        }

        val nextAlarmTime = nextAlarmDate.toLong()

        // An alarm time in the past leaves the text unchanged.
        if(nextAlarmTime > now.timeInMillis) {
            val remainingTime: Long = nextAlarmTime - now.timeInMillis
            // 86400000 is 24 hours in milliseconds; alarms further away than that show the not-set
            // text.
            val minute: Long = 86400000

            if (minute > nextAlarmTime - now.timeInMillis) {
                // Example: 26,730,000 ms left gives 26730 s, then 445 min, then hour 7 and
                // remainMinss 25, so the text reads "7 h 25  min".
                val remainSec: Long = remainingTime / 1000
                val remainMin: Long = remainSec / 60
                val hour = remainMin / 60
                val remainMinss = remainMin % 60

                binding?.txtRemaining?.text =
                    Utils.getStaticString(("SLEEP_MODE_SCREEN_REMANING_TIME")) +" "+ hour+" "+"h"+" "+remainMinss +" "+ " min"
            } else {
                binding?.txtRemaining?.text = Utils.getStaticString("SLEEP_MODE_SCREEN_ALARM_NOT_SET")
            }
        }
    }

    /**
     * Cancelling both timers stops further tasks from posting view updates after the activity is
     * gone.
     */
    override fun onDestroy() {
        timer.cancel()
        timerForHour.cancel()
        super.onDestroy()
    }

    /**
     * Leaving the body empty without calling super disables the back button on this screen.
     */
    override fun onBackPressed() {
    }
}
