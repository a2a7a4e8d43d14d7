package com.selvolor.sleeptic.view.activity.duties

import android.os.Bundle
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import com.selvolor.sleeptic.R

/**
 * Memory mission (duty 5): twelve face-down cards hold six pairs of symbols. Tapping a card turns
 * it up; two equal cards stay up as a found pair, two different ones turn down again at the next
 * tap. The alarm stops once every pair is found.
 */
class MemoryGameActivity : BaseDutiesActivity() {

    private val symbols = listOf("★", "●", "▲", "■", "♥", "♦")
    private val deck = (symbols + symbols).shuffled()
    private val found = BooleanArray(deck.size)
    private val faceUp = ArrayList<Int>()
    private val cards = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showMission(R.layout.activity_memory_game, R.id.txtDelayAlarmFromMemoryGame, "DUTIES_MEMORY_GAME_TITLE")

        buildBoard()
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
        if (alarmDone || found[position]) return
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

    override fun onPause() {
        super.onPause()
        moveToBackWhileRinging()
    }

    override fun onDestroy() {
        reopenWhileRinging()
        super.onDestroy()
    }
}
