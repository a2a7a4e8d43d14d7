package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.service.AlarmBackgroundService
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Brick breaker mission (duty 6): the board ([BrickBrokerView], with the [Paddle]) is played by
 * touch; the alarm stops once every brick is cleared.
 */
class BrickBroker : BaseDutiesActivity(), KoinComponent {

    var i: Intent? = null
    private var isCompleted = false
    private var isTryGame = false
    val cacheManager: CacheManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An alarm_id of -1 marks a try-out run; the theme must be set before setContentView.
        if (intent.extras!!.getInt("alarm_id") == -1) {
            setTheme(R.style.TryGameTheme)
            isTryGame = true
        }
        setContentView(R.layout.activity_brick_broker)
        i = Intent(this, AlarmBackgroundService::class.java)

        findViewById<BrickBrokerView>(R.id.brick_board).onCleared = { missionSolved() }
        delayAlarm()
    }

    private fun missionSolved() {
        if (!isTryGame) {
            // Set before finish() so that onDestroy does not reopen the mission.
            isCompleted = true
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10034)
            stopService(i)
            setNextAlarm()
        }
        Handler().postDelayed({
            if (!isTryGame) {
                stopService(i)
            }
            finish()
        }, 2000)
    }

    private fun delayAlarm() {
        val delayBtn: TextView = findViewById(R.id.txtDelayAlarmFromBrickBroker)
        val closeButton: ImageView = findViewById(R.id.close_button)
        if (isTryGame) {
            closeButton.visibility = View.VISIBLE
            delayBtn.visibility = View.GONE
            findViewById<LinearLayout>(R.id.parent_linear_layout)
                .setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
        }
        findViewById<TextView>(R.id.duties_title).text = cacheManager.getStaticKeys()?.get("DUTIES_BRICK_BREAKER_TITLE")
        delayBtn.text = cacheManager.getStaticKeys()?.get("COMMON_ALARM_SNOOZE")
        delayBtn.setOnClickListener {
            GenerateAlarm().setAlarmDelayed(intent, this)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10032)
            stopService(i)
            // Snoozing counts as completed, so the delayed finish() does not reopen the mission.
            isCompleted = true
            Handler().postDelayed({
                stopService(i)
                finish()
            }, 1000)
        }
        closeButton.setOnClickListener { onBackPressed() }
    }

    override fun onPause() {
        super.onPause()
        if (!isTryGame) {
            moveTaskToBack(true)
        }
    }

    override fun onDestroy() {
        // A ringing alarm keeps coming back until it is solved or snoozed.
        if (!isTryGame && !isCompleted) {
            val intent = Intent(this, BrickBroker::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("alarm_id", getIntent().extras!!.getInt("alarm_id"))
            startActivity(intent)
        }
        super.onDestroy()
    }
}
