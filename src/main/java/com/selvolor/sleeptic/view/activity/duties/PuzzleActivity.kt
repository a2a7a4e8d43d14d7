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
import java.util.Random
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Puzzle mission (duty 3): a 3x3 sliding puzzle. The tiles 1..8 start shuffled by random legal
 * moves; tapping a tile next to the empty cell slides it there. The alarm stops once the tiles
 * read 1..8 in order with the empty cell last.
 */
class PuzzleActivity : BaseDutiesActivity(), KoinComponent {

    var i: Intent? = null
    private var isCompleted = false
    private var isTryGame = false
    val cacheManager: CacheManager by inject()

    /** board[position] is the tile number at that cell, 0 for the empty cell. */
    private val board = IntArray(SIZE * SIZE) { (it + 1) % (SIZE * SIZE) }
    private val tiles = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An alarm_id of -1 marks a try-out run; the theme must be set before setContentView.
        if (intent.extras!!.getInt("alarm_id") == -1) {
            setTheme(R.style.TryGameTheme)
            isTryGame = true
        }
        setContentView(R.layout.activity_puzzle)
        i = Intent(this, AlarmBackgroundService::class.java)

        shuffle()
        buildBoard()
        delayAlarm()
    }

    /** Random legal moves from the solved order, so the puzzle can always be solved. */
    private fun shuffle() {
        val random = Random()
        while (isSolved()) {
            repeat(SIZE * SIZE * 10) {
                val neighbours = neighboursOf(board.indexOf(0))
                move(neighbours[random.nextInt(neighbours.size)])
            }
        }
    }

    private fun buildBoard() {
        val grid: GridLayout = findViewById(R.id.puzzle_board)
        val side = (72 * resources.displayMetrics.density).toInt()
        for (position in board.indices) {
            val tile = TextView(this)
            tile.gravity = Gravity.CENTER
            tile.textSize = 28f
            tile.setTextColor(resources.getColor(R.color.white))
            val params = GridLayout.LayoutParams()
            params.width = side
            params.height = side
            params.setMargins(4, 4, 4, 4)
            tile.layoutParams = params
            tile.setOnClickListener { onTileClicked(position) }
            grid.addView(tile)
            tiles.add(tile)
        }
        showBoard()
    }

    private fun showBoard() {
        for (position in board.indices) {
            val tile = tiles[position]
            if (board[position] == 0) {
                tile.text = ""
                tile.setBackgroundColor(resources.getColor(R.color.bg_transparent))
            } else {
                tile.text = board[position].toString()
                tile.setBackgroundColor(resources.getColor(R.color.screen_background_normal))
            }
        }
    }

    private fun onTileClicked(position: Int) {
        if (isCompleted || isSolved()) return
        if (neighboursOf(board.indexOf(0)).contains(position)) {
            move(position)
            showBoard()
            if (isSolved()) {
                missionSolved()
            }
        }
    }

    /** Slides the tile at [position] into the empty cell. */
    private fun move(position: Int) {
        val empty = board.indexOf(0)
        board[empty] = board[position]
        board[position] = 0
    }

    private fun neighboursOf(position: Int): List<Int> {
        val row = position / SIZE
        val column = position % SIZE
        val neighbours = ArrayList<Int>()
        if (row > 0) neighbours.add(position - SIZE)
        if (row < SIZE - 1) neighbours.add(position + SIZE)
        if (column > 0) neighbours.add(position - 1)
        if (column < SIZE - 1) neighbours.add(position + 1)
        return neighbours
    }

    private fun isSolved(): Boolean = board.indices.all { board[it] == (it + 1) % (SIZE * SIZE) }

    private fun missionSolved() {
        for (tile in tiles) {
            if (tile.text.isNotEmpty()) tile.setBackgroundColor(resources.getColor(R.color.colorAccent))
        }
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
        val delayBtn: TextView = findViewById(R.id.txtDelayAlarmFromPuzzle)
        val closeButton: ImageView = findViewById(R.id.close_button)
        if (isTryGame) {
            closeButton.visibility = View.VISIBLE
            delayBtn.visibility = View.GONE
            findViewById<LinearLayout>(R.id.parent_linear_layout)
                .setBackgroundColor(resources.getColor(R.color.duties_dialog_bg_color))
        }
        findViewById<TextView>(R.id.duties_title).text = cacheManager.getStaticKeys()?.get("DUTIES_PUZZLE_TITLE")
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
            val intent = Intent(this, PuzzleActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("alarm_id", getIntent().extras!!.getInt("alarm_id"))
            startActivity(intent)
        }
        super.onDestroy()
    }

    companion object {
        private const val SIZE = 3
    }
}
