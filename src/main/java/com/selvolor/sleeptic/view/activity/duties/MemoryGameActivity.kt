package com.selvolor.sleeptic.view.activity.duties

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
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
 * Memory mission (duty 5): twelve face-down cards hold six pairs of symbols. Tapping a card turns
 * it up; two equal cards stay up as a found pair, two different ones turn down again at the next
 * tap. The alarm stops once every pair is found.
 */
class MemoryGameActivity : BaseDutiesActivity(), KoinComponent {

    var i: Intent? = null
    private var isCompleted = false
    private var isTryGame = false
    val cacheManager: CacheManager by inject()

    private val symbols = listOf("★", "●", "▲", "■", "♥", "♦")
    private val deck = (symbols + symbols).shuffled()
    private val found = BooleanArray(deck.size)
    private val faceUp = ArrayList<Int>()
    private val cards = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An alarm_id of -1 marks a try-out run; the theme must be set before setContentView.
        if (intent.extras!!.getInt("alarm_id") == -1) {
            setTheme(R.style.TryGameTheme)
            isTryGame = true
        }
        setContentView(R.layout.activity_memory_game)
        i = Intent(this, AlarmBackgroundService::class.java)

        buildBoard()
        delayAlarm()
    }

    private fun buildBoard() {
        val grid: GridLayout = findViewById(R.id.memory_board)
        val side = (64 * resources.displayMetrics.density).toInt()
        for (position in deck.indices) {
            val card = TextView(this)
            card.gravity = Gravity.CENTER
            card.textSize = 28f
            val params = GridLayout.LayoutParams()
            params.width = side
            params.height = side
            params.setMargins(4, 4, 4, 4)
            card.layoutParams = params
            card.setOnClickListener { onCardClicked(position) }
            grid.addView(card)
            cards.add(card)
            showCard(position)
        }
    }

    /** Face down: "?" on the card colour; face up: the symbol; found: the symbol on green. */
    private fun showCard(position: Int) {
        val card = cards[position]
        when {
            found[position] -> {
                card.text = deck[position]
                card.setTextColor(resources.getColor(R.color.black))
                card.setBackgroundColor(resources.getColor(R.color.sb_checked_enable))
            }
            faceUp.contains(position) -> {
                card.text = deck[position]
                card.setTextColor(resources.getColor(R.color.black))
                card.setBackgroundColor(resources.getColor(R.color.colorAccent))
            }
            else -> {
                card.text = "?"
                card.setTextColor(resources.getColor(R.color.white))
                card.setBackgroundColor(resources.getColor(R.color.screen_background_normal))
            }
        }
    }

    private fun onCardClicked(position: Int) {
        if (isCompleted || found[position]) return
        // A pair that did not match turns down when the next card (either of them too) is tapped.
        if (faceUp.size == 2) {
            val shown = ArrayList(faceUp)
            faceUp.clear()
            shown.forEach { showCard(it) }
        }
        if (faceUp.contains(position)) return
        faceUp.add(position)
        if (faceUp.size == 2 && deck[faceUp[0]] == deck[faceUp[1]]) {
            faceUp.forEach { found[it] = true }
            val pair = ArrayList(faceUp)
            faceUp.clear()
            pair.forEach { showCard(it) }
        } else {
            showCard(position)
        }
        if (found.all { it }) {
            missionSolved()
        }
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
        val delayBtn: TextView = findViewById(R.id.txtDelayAlarmFromMemoryGame)
        val closeButton: ImageView = findViewById(R.id.close_button)
        if (isTryGame) {
            closeButton.visibility = View.VISIBLE
            delayBtn.visibility = View.GONE
            findViewById<LinearLayout>(R.id.parent_linear_layout)
                .setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
        }
        findViewById<TextView>(R.id.duties_title).text = cacheManager.getStaticKeys()?.get("DUTIES_MEMORY_GAME_TITLE")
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
            val intent = Intent(this, MemoryGameActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("alarm_id", getIntent().extras!!.getInt("alarm_id"))
            startActivity(intent)
        }
        super.onDestroy()
    }
}
