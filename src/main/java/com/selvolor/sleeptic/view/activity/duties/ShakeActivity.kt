/*
 * Runs a shake-the-phone duty: the user must shake the device a target number of times, set by the
 * alarm's duties level, before the screen closes. onCreate picks the theme, then init prepares the
 * service intent and labels, delayAlarm wires the snooze and close controls, and shakePhone sets
 * the target and builds the accelerometer listener that onResume registers and onPause removes.
 * For a real alarm, reaching the target cancels notifications, stops the background service and
 * schedules the next alarm. A practice run (alarm_id -1) only shows confetti and closes. Until a
 * real duty is completed or snoozed, onDestroy reopens the screen.
 */
package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.duties.DetectShake
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.service.AlarmBackgroundService
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager

import kotlinx.android.synthetic.main.activity_shake.*

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import org.koin.core.KoinComponent
import org.koin.core.inject

class ShakeActivity : BaseDutiesActivity(), KoinComponent {

    /**
     * Empty body with no super call, so nothing runs when the user leaves the screen.
     */
    override fun onUserLeaveHint() {}

    private var mSensorManager: SensorManager? = null
    private var mAccelerometer: Sensor? = null
    private var mShakeDetector: DetectShake? = null
    var i: Intent? = null
    /**
     * Set by a finished duty or by snooze; onDestroy reads it to decide whether to relaunch the
     * screen.
     */
    var isCompleted: Boolean = false
    /**
     * True only when the launching intent carries alarm_id -1.
     */
    private var isTryGame: Boolean = false

    private var count = 0
    private var counter: TextView? = null
    private var textViewShakeTarget: TextView? = null
    private var imagePhone: ImageView? = null
    val cacheManager: CacheManager by inject()
    private var targetShake: String? = null
    var alarmVM = AlarmViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the intent has no extras; the theme must be set before setContentView for it
        // to apply.
        if (intent.extras!!.getInt("alarm_id") == -1) {
            setTheme(R.style.TryGameTheme)
            isTryGame = true
        }

        setContentView(R.layout.activity_shake)
        init()
        delayAlarm()
        shakePhone()

    }

    fun init() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Kept in a field so the shake and snooze handlers can stop the same service later.
        i = Intent(this@ShakeActivity, AlarmBackgroundService::class.java)
        counter = findViewById(R.id.countshake)
        textViewShakeTarget = findViewById(R.id.shake_target)
        counter?.text = count.toString()
    }

    private fun shakePhone() {
        // Must run before the listener is built: onShake parses the target label's text, which
        // runWithLevel fills in.
        runWithLevel()
        val shakeAnimation = AnimationUtils.loadAnimation(this@ShakeActivity, R.anim.shake_anim)
        imagePhone = findViewById(R.id.phone)


        imagePhone?.startAnimation(shakeAnimation)
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        mShakeDetector = DetectShake(object : DetectShake.OnShakeListener {
            override fun onShake() {
                count += 1
                // Keeps the on-screen count from passing the target: with target 7, an eighth
                // shake still shows 7.
                if (Integer.parseInt(textViewShakeTarget?.text as String)>=count)
                    counter?.text = count.toString()
                // True on every shake from the target onward, so with target 7 both the seventh
                // and eighth shakes enter this block.
                if (Integer.parseInt(textViewShakeTarget?.text as String) <= count) {

                    showConfetti()
                    if (!isTryGame) {
                        isCompleted = true
                        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
                        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10034)
                        stopService(i)
                        setNextAlarm()
                    }

                    // Closes two seconds after success; a real alarm stops the service once more
                    // just before finishing.
                    Handler().postDelayed(
                            Runnable {
                                if (!isTryGame)
                                    stopService(i)
                                finish()
                            }
                            , 2000)

                }

            }
        })
    }

    private fun runWithLevel() {
        // A null result falls back to the level in AlarmItem.Factory.
        val alarmModel = alarmVM.getAlarmById(intent.extras!!.getInt("alarm_id"))
        var dutiesLevel=0
        if (alarmModel != null) {
            dutiesLevel=alarmModel.duties_level
        }
        else{
            dutiesLevel= AlarmItem.Factory.duties_level
        }

        // Level 1 needs 7 shakes, 2 needs 10, 3 needs 15, and any other value needs 7; for
        // example, level 2 puts "10" in the target label.
        when (dutiesLevel) {
            1 -> {
                targetShake = "7"

            }
            2 -> targetShake = "10"
            3 -> targetShake = "15"
            else -> targetShake = "7"

        }
        textViewShakeTarget?.text=targetShake
    }

    private fun delayAlarm() {

        // A practice run shows the close button, hides snooze and uses the dialog background
        // colour.
        if (isTryGame) {
            val closeButton: ImageView? = findViewById(R.id.close_button)
            closeButton?.visibility = View.VISIBLE
            val txtDelayAlarmFromShakeActivity: TextView? = findViewById(R.id.txtDelayAlarmFromShakeActivity)
            txtDelayAlarmFromShakeActivity?.visibility = View.GONE

            val parentLayout: LinearLayout? = findViewById(R.id.parent_linear_layout)
            parentLayout?.setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
        }

        val titleTextView: TextView? = findViewById(R.id.duties_title)
        titleTextView?.run {
            // Texts come from the cached static keys; if the map is null the label text becomes
            // null.
            titleTextView.text = cacheManager.getStaticKeys()?.get("DUTIES_SHAKE_PHONE_TITLE")
        }
        val txtDelayAlarmFromShakeActivity: TextView? = findViewById(R.id.txtDelayAlarmFromShakeActivity)
        txtDelayAlarmFromShakeActivity?.run {
            txtDelayAlarmFromShakeActivity.text = cacheManager.getStaticKeys()?.get("COMMON_ALARM_SNOOZE")
        }


        // Snooze reschedules the alarm from the launching intent, cancels notification 10032,
        // stops the service and marks the duty completed, so onDestroy does not relaunch the
        // screen, then finishes after one second.
        findViewById<TextView>(R.id.txtDelayAlarmFromShakeActivity).setOnClickListener {
            val generateAlarm = GenerateAlarm()
            generateAlarm.setAlarmDelayed(intent, this)

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
            stopService(i)
            isCompleted = true

            Handler().postDelayed(
                    Runnable {
                        stopService(i)
                        finish()
                    }
                    , 1000)

        }

        val backButton: ImageView? = findViewById(R.id.close_button)
        backButton?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {

        super.onResume()
        // Registered here and removed in onPause, so shakes only count while the screen is in
        // front.
        mSensorManager?.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI)

    }

    override fun onPause() {

        mSensorManager?.unregisterListener(mShakeDetector)
        // For a real alarm, the task is sent to the background whenever the screen is paused.
        if (!isTryGame)
            moveTaskToBack(true)
        super.onPause()
    }

    override fun onBackPressed() {
        // Back only works in a practice run; during a real alarm it is ignored.
        if (isTryGame) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Reopen the duty screen while the alarm duty is not completed
        if (!isTryGame && !isCompleted) {
            // Relaunches a new instance while a real duty is unfinished, using the launch flag
            // chosen for the SDK level.
            val intent = Intent(this, ShakeActivity::class.java)
            if (Build.VERSION.SDK_INT >= 20) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Passes the same alarm_id on, so the new screen gets the same level and mode.
            intent.putExtra("alarm_id", getIntent().extras!!.getInt("alarm_id"))
            startActivity(intent)
        }
        super.onDestroy()
    }

    fun showConfetti() {
        // Emits from the view's centre point in every direction; particles live two seconds each.
        val system = viewKonfetti.build()
                .addColors(Color.parseColor("#FFB61D1D"), Color.parseColor("#FF526BB1"), Color.parseColor("#FFFF9800"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(Size(6))
                .setPosition((viewKonfetti.width / 2).toFloat(), (viewKonfetti.width / 2).toFloat(), (viewKonfetti.height / 2).toFloat(), (viewKonfetti.height / 2).toFloat())
        // Streams 100 particles per second for five seconds.
        system.streamFor(100, 5000L)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning false means the up navigation does nothing.
        return false
    }
}
