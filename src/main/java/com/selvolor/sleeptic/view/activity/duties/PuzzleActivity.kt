package com.selvolor.sleeptic.view.activity.duties

import android.os.Bundle
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import com.selvolor.sleeptic.R
import java.util.Random

/**
 * Puzzle mission (duty 3): a 3x3 sliding puzzle. The tiles 1..8 start shuffled by random legal
 * moves; tapping a tile next to the empty cell slides it there. The alarm stops once the tiles
 * read 1..8 in order with the empty cell last.
 */
class PuzzleActivity : BaseDutiesActivity() {

    /** board[position] is the tile number at that cell, 0 for the empty cell. */
    private val board = IntArray(SIZE * SIZE) { (it + 1) % (SIZE * SIZE) }
    private val tiles = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showMission(R.layout.activity_puzzle, R.id.txtDelayAlarmFromPuzzle, "DUTIES_PUZZLE_TITLE")

        shuffle()
        buildBoard()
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
        if (alarmDone || isSolved()) return
        if (neighboursOf(board.indexOf(0)).contains(position)) {
            move(position)
            showBoard()
            if (isSolved()) {
                puzzleSolved()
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

    private fun puzzleSolved() {
        for (tile in tiles) {
            if (tile.text.isNotEmpty()) tile.setBackgroundColor(resources.getColor(R.color.colorAccent))
        }
        missionSolved()
    }

    override fun onPause() {
        super.onPause()
        moveToBackWhileRinging()
    }

    override fun onDestroy() {
        reopenWhileRinging()
        super.onDestroy()
    }

    companion object {
        private const val SIZE = 3
    }
}
