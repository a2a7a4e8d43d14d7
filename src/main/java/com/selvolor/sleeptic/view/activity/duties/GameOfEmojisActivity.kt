/*
 * Runs an emoji memory duty: it shows a random row of emojis and the user must rebuild it by
 * tapping a grid of the same emojis. onCreate reads the alarm id, sets the level, fills the grid
 * and wires the snooze, close and delete buttons. Each tap or delete re-runs checkValuesOfChars. A
 * match shows confetti and finishes the screen; for a real alarm it also cancels notifications,
 * stops AlarmBackgroundService and calls setNextAlarm. An alarm id of -1 marks a practice run,
 * which can be left freely; a real alarm relaunches itself if destroyed unsolved.
 */
package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.service.AlarmBackgroundService
import com.selvolor.sleeptic.view.adapter.EmojiGridViewAdapter
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager
import java.util.Random
import kotlinx.android.synthetic.main.activity_game_of_emojis.*
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.core.KoinComponent
import org.koin.core.inject

class GameOfEmojisActivity : BaseDutiesActivity(), KoinComponent
{
    // Underline under the answer: primary colour on a match, accent on a mismatch, white once the
    // answer is emptied.
    private var line: View? = null
    private var tv: TextView? = null
    private var et: TextView? = null
    // Set on a solve or a snooze so that onDestroy does not relaunch the screen.
    private var isCompleted = false
    private var androidGridView: GridView? = null
    // Service intent, built in init, that every stopService call uses.
    var i: Intent? = null
    val cacheManager by inject<CacheManager>()
    var alarmVM = AlarmViewModel()
    // Number of emojis in the target, not chars; changeLevel replaces the default of 4.
    private var MAX_LENGTH_OF_TEXT = 4
    // Every code point is above 0xFFFF, so each emoji becomes two UTF-16 chars. The grid and the
    // target both draw from this list, so every target emoji can be tapped.
    private val unicodes = arrayListOf(
        0x1F603, 0x1F683, 0x1F319, 0x1F60D, 0x1F341, 0x1F60F, 0x1F303,
        0x1F697, 0x1F601, 0x1F61C, 0x1F44D, 0x1F34E, 0x1F612, 0x1F623,
        0x1F381, 0x1F60C, 0x1F620, 0x1F493, 0x1F622, 0x1F440,
        0x1F347, 0x1F34C, 0x1F424, 0x1F338
    )
    private var isTryGame = false
    private var btnDelete: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Extras are required; a launch without them throws here.
        val b = intent.extras!!
        // The theme must be set before setContentView to take effect.
        if (b.getInt("alarm_id") == -1)
        {
            setTheme(R.style.TryGameTheme)
            isTryGame = true
        }
        setContentView(R.layout.activity_game_of_emojis)

        // init binds tv and et, which changeLevel writes through getRandomChars, so it must run
        // first.
        init()
        changeLevel()
        fillCharsToAdapter()
        delayAlarm()
        clickDelete()
    }

    override fun onDestroy()
    {
        // For a real alarm left unsolved, a new instance is started with the same alarm id. The
        // main thread then sleeps 800 ms before super.onDestroy.
        if (!isTryGame && !isCompleted)
        {
            val intent = Intent(this, GameOfEmojisActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("alarm_id", getIntent().extras!!.getInt("alarm_id"))
            startActivity(intent)
            Thread.sleep(800)
        }
        super.onDestroy()
    }

    /**
     * 1) Initialize
     */
    fun init()
    {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        i = Intent(this, AlarmBackgroundService::class.java)

        // Initialize Variables
        line = findViewById(R.id.lineOfView)
        tv = findViewById(R.id.txtCharacters)
        et = findViewById(R.id.textAnswer)
        androidGridView = findViewById(R.id.gridViewChar)
        btnDelete = findViewById(R.id.btnDeleteChar)
        btnDelete?.alpha = 0.44f
        et?.hint = Utils.getStaticString("DUTIES_REWRITE")
    }

    private fun changeLevel()
    {
        // A missing alarm, such as id -1 in practice, yields null and falls back to the factory
        // default level.
        val alarmItem = alarmVM.getAlarmById(intent.extras!!.getInt("alarm_id"))

        val dutiesLevel = alarmItem?.duties_level ?: AlarmItem.Factory.duties_level
        // Level 2 gives 6 emojis, level 3 gives 7, and any other level gives 4.
        MAX_LENGTH_OF_TEXT = when(dutiesLevel)
        {
            2 -> 6
            3 -> 7
            else -> 4
        }
        getRandomChars(MAX_LENGTH_OF_TEXT)
    }

    /**
     * 2) Set Data to the GridView (Adapter)
     */
    private fun fillCharsToAdapter()
    {
        // Instance of Adapter
        val adapter = EmojiGridViewAdapter(this, unicodes)
        androidGridView?.adapter = adapter
        // implement setOnItemClickListener event on GridView
        //Adding character to the answer text
        androidGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            // Each emoji takes two chars, so the limit is doubled
            if (et?.text!!.length < MAX_LENGTH_OF_TEXT * 2)
            {
                // At level 3 up to 14 chars are accepted, which is 7 emojis. The check runs after
                // each append, so a match is seen as soon as the last emoji lands.
                et?.append(getEmojiByUnicode(unicodes[position]))
                checkValuesOfChars()
            }
        }
    }

    private fun clickDelete()
    {
        btnDelete?.setOnClickListener {
            var str = et?.text.toString()
            if (str.isNotEmpty())
            {
                // Drops both chars of the last emoji
                str = str.substring(0, str.length - 1)
                // Example: the answer holds one emoji, "AB". str becomes "A", so the text is set
                // to "" and checked, which gives the accent line. The length-1 test below then
                // resets the line to white and left gravity. The else branch runs only when the
                // text had a single char.
                if (str.isNotEmpty())
                {
                    et?.text = str.substring(0, str.length - 1)
                    checkValuesOfChars()
                }
                else
                {
                    et?.text = null
                    et?.setBackgroundColor(R.drawable.screen_background_color_selector)
                }
            }
            if (str.length == 1)
            {
                line?.setBackgroundColor(resources.getColor(R.color.white))
                et?.gravity = Gravity.LEFT
            }
        }
    }

    /**
     * 3)Checking Text Values
     */
    private fun checkValuesOfChars()
    {
        et?.gravity = Gravity.CENTER_HORIZONTAL
        // Only the exact same sequence in the same order counts as solved.
        if (tv?.text.toString() == et?.text.toString()) //Answer matches the shown characters
        {
            line?.setBackgroundColor(resources.getColor(R.color.colorPrimary))

            //Show confetti
            showConfetti()

            //Cancel notifications
            if (!isTryGame)
            {
                // Must be set before finish so that onDestroy skips the relaunch.
                isCompleted = true
                val mNotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Two notifications are cancelled by their ids.
                mNotificationManager.cancel(10032)
                val mNotificationManager1 =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager1.cancel(10034)
                //Stop Alarm and Service
                stopService(i)
                setNextAlarm()
            }
            // finish waits 2000 ms while the confetti is still streaming. In a real alarm the
            // service is stopped once more just before finishing.
            Handler().postDelayed({
                if (!isTryGame)
                {
                    stopService(i)
                }
                finish()
            }, 2000)
        }
        else
        {
            line?.setBackgroundColor(resources.getColor(R.color.colorAccent))
        }
    }

    private fun delayAlarm()
    {
        // Practice runs show the close button, hide snooze and use the dialog background.
        if (isTryGame)
        {
            var close_button: ImageView? = findViewById(R.id.close_button)
            close_button?.visibility = View.VISIBLE
            val delayAlarmTextView: TextView? = findViewById(R.id.txtDelayAlarmFromCharsGame)
            delayAlarmTextView?.visibility = View.GONE
            val layout: LinearLayout? = findViewById(R.id.android_gridview_example)
            layout?.setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
        }
        var title :TextView = findViewById(R.id.duties_title)
        title.setText(cacheManager.getStaticKeys()?.get("DUTIES_REWRITE_EMOJI"));
        var delayBtn :TextView = findViewById(R.id.txtDelayAlarmFromCharsGame)
        delayBtn.setText(cacheManager.getStaticKeys()?.get("COMMON_ALARM_SNOOZE"));
        // Snooze hands this activity's intent to setAlarmDelayed, cancels one notification and
        // stops the service. It marks the duty completed so onDestroy won't relaunch, then
        // finishes after 1 s.
        delayBtn.setOnClickListener ()
        {
            val myAlarm = GenerateAlarm()
            myAlarm.setAlarmDelayed(intent, this@GameOfEmojisActivity)
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancel(10032)
            stopService(i)
            isCompleted = true

            //Cancel AlarmService when snoozeButton clicked.
            Handler().postDelayed(
                {
                    stopService(i)
                    finish()
                }
                , 1000)
        }

        var btnClose :ImageView? = findViewById(R.id.close_button)
        btnClose?.setOnClickListener ()
        {
            // Only does anything in practice, because onBackPressed ignores back in a real alarm.
            onBackPressed()
        }
    }

    private fun getRandomChars(sizeOfChars: Int)
    {
        val r = Random()
        val sb = StringBuilder()
        for (i in 0 until sizeOfChars)
        {
            // Each draw is independent, so the target may repeat an emoji. Draws use any index of
            // the list.
            val temp = r.nextInt(unicodes.size)
            sb.append(getEmojiByUnicode(unicodes[temp]))
        }
        // The target text is 2 × sizeOfChars chars; at level 2 that is 12.
        tv?.text = sb
    }

    override fun onBackPressed()
    {
        // During a real alarm the back key is swallowed.
        if (isTryGame)
        {
            super.onBackPressed()
        }
    }

    override fun onPause()
    {
        super.onPause()
        if (!isTryGame)
        {
            // Leaving a real alarm screen pushes the whole task to the background.
            moveTaskToBack(true)
        }
    }

    private fun showConfetti()
    {
        // Min and max x are equal, as are min and max y, so particles come from the view's centre
        // point. The size is read when called, after layout. 100 particles per second are emitted
        // for 5 s, and each lives 2 s.
        viewKonfetti.build()
            .addColors(
                Color.parseColor("#FFB61D1D"),
                Color.parseColor("#FF526BB1"),
                Color.parseColor("#FFFF9800")
            ).setDirection(0.0, 359.0).setSpeed(1f, 5f)
            .setFadeOutEnabled(true).setTimeToLive(2000L).addShapes(Shape.RECT, Shape.CIRCLE)
            .addSizes(Size(6))
            .setPosition(
                (viewKonfetti.width / 2).toFloat(), (viewKonfetti
                .width / 2).toFloat(), (viewKonfetti.height / 2).toFloat(),
                (viewKonfetti.height / 2).toFloat()
            )
            .streamFor(100, 5000L)
    }

    companion object
    {
        ///Converts a unicode code point to its emoji string.
        fun getEmojiByUnicode(unicode: Int): String
        {
            // Code points above 0xFFFF give a two-char surrogate pair.
            return String(Character.toChars(unicode))
        }
    }
}
