package com.selvolor.sleeptic.view.activity.duties

import android.graphics.Rect

import kotlin.math.roundToInt

class Paddle(screenX: Int, screenY: Int) {

    internal var stopped = 0
    internal val leftOfScreen = 1
    internal val rightOfScreen = 2
    private var paddleMoving = stopped
    private var paddleSpeed: Float
    private var length = 0
    private var height = 0
    var xSize = 0
    private var x = 0
    private var y = 0
    internal var rect: Rect

    /**
     * Determine the Paddle location on the screen as well as its size and speed.
     */
    init {
        // Speed scales with screen width; for screenX 1080 this is 900 px/s, or 15 px per frame at
        // 60 fps.
        paddleSpeed = screenX / 1.2f // pixels per second
        // For screenX 1080 the paddle is 300 px long.
        length = (screenX / 3.6).roundToInt() // paddle length
        height = screenY / 64 // paddle height
        xSize = screenX // screen width in px
        // Centres the paddle, e.g. 540 - 150 = 390 for screenX 1080.
        x = screenX / 2 - length / 2 // paddle start x
        y = (screenY / 1.084).roundToInt() // paddle start y
        // initialize the Paddle's rect based on the above screen calculations
        rect = Rect(x, y, x + length, y + height)
    }

    /**
     * Get ready to move the paddle based on movement code.
     *
     * @param state Determines movement left/right.
     */
    internal fun setMovementState(state: Int) {
        paddleMoving = state
    }

    /**
     * Calculate the predicted paddle location based on current paddle location and direction.
     *
     * @param fps Current frames per second.
     */
    internal fun update(fps: Long) {
        // update the paddle's x coordinate if moving
        if (paddleMoving == leftOfScreen) { // paddle is moving to the left
            // The bound is checked before the step, so x can pass 0 by up to one step.
            if (x > 0) {
                x = Math.round(x - paddleSpeed / fps)
            }
        }
        if (paddleMoving == rightOfScreen) { // paddle is moving to the right
            // Right bound is screen width minus paddle length; as on the left, one step can
            // overshoot it.
            if (x < xSize - (xSize / 3.6).roundToInt()) {
                // fps must be positive, since the step is paddleSpeed / fps.
                x = Math.round(x + paddleSpeed / fps)
            }
        }
        rect.left = x
        rect.right = x + length
    }
}
