package com.selvolor.sleeptic.view.activity.duties

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selvolor.sleeptic.R
import kotlin.math.sqrt

/**
 * The brick breaker board of [BrickBroker]: rows of bricks at the top, a ball and the [Paddle]
 * at the bottom. A finger on the board steers the paddle towards its x; the ball bounces off the
 * walls, the paddle (its angle set by where it meets the paddle) and the bricks, each brick it
 * meets is cleared, and a ball that falls past the paddle is served again. [onCleared] runs once
 * when no brick is left. The board runs at [FPS] frames per second while it is attached.
 */
class BrickBrokerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var onCleared: (() -> Unit)? = null

    /** What the player sees: the ball centre and the bricks still standing. */
    var ballX = 0f
        private set
    var ballY = 0f
        private set
    val bricksLeft: Int
        get() = bricks.size

    private var paddle: Paddle? = null
    private val bricks = ArrayList<RectF>()
    private var radius = 0f
    private var speed = 0f
    private var vx = 0f
    private var vy = 0f
    private var serves = 0
    private var touchX: Float? = null
    private var running = false

    private val brickPaint = Paint().apply { color = resources.getColor(R.color.colorAccent) }
    private val paddlePaint = Paint().apply { color = resources.getColor(R.color.white) }
    private val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = resources.getColor(R.color.white) }

    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            step()
            invalidate()
            if (running) postDelayed(this, FRAME_MS)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0 && paddle == null) {
            newGame(w, h)
        }
    }

    private fun newGame(w: Int, h: Int) {
        paddle = Paddle(w, h)
        val brickWidth = w / COLUMNS.toFloat()
        val brickHeight = h / 20f
        val top = h / 8f
        for (row in 0 until ROWS) {
            for (column in 0 until COLUMNS) {
                bricks.add(
                    RectF(
                        column * brickWidth + 2, top + row * brickHeight + 2,
                        (column + 1) * brickWidth - 2, top + (row + 1) * brickHeight - 2
                    )
                )
            }
        }
        radius = w / 40f
        // The ball's sideways speed (at most 0.7 of its speed) stays below the paddle's w / 1.2.
        speed = minOf(h / 1.5f, w / 1.2f)
        serve()
        start()
    }

    /** Puts the ball on the paddle, leaving upwards at an angle that alternates side. */
    private fun serve() {
        val rect = paddle!!.rect
        ballX = rect.exactCenterX()
        ballY = rect.top - radius - 1
        vx = speed * 0.4f * (if (serves++ % 2 == 0) 1 else -1)
        vy = -sqrt(speed * speed - vx * vx)
    }

    private fun start() {
        if (!running && paddle != null && bricks.isNotEmpty() && isAttachedToWindow) {
            running = true
            postDelayed(frame, FRAME_MS)
        }
    }

    private fun step() {
        val paddle = this.paddle ?: return
        val rect = paddle.rect
        // Steer the paddle towards the finger, stopping within one frame's move of it.
        val target = touchX
        val reach = paddle.xSize / 1.2f / FPS
        paddle.setMovementState(
            when {
                target == null -> paddle.stopped
                target < rect.exactCenterX() - reach -> paddle.leftOfScreen
                target > rect.exactCenterX() + reach -> paddle.rightOfScreen
                else -> paddle.stopped
            }
        )
        paddle.update(FPS)

        ballX += vx / FPS
        ballY += vy / FPS
        if (ballX < radius) vx = Math.abs(vx)
        if (ballX > width - radius) vx = -Math.abs(vx)
        if (ballY < radius) vy = Math.abs(vy)

        // The paddle sends the ball back up, further sideways the further from its centre.
        if (vy > 0 && ballY + radius >= rect.top && ballY - radius <= rect.bottom &&
            ballX >= rect.left - radius && ballX <= rect.right + radius
        ) {
            val offset = ((ballX - rect.exactCenterX()) / (rect.width() / 2f)).coerceIn(-1f, 1f)
            vx = speed * 0.7f * offset
            vy = -sqrt(speed * speed - vx * vx)
            ballY = rect.top - radius
        }
        if (ballY - radius > height) {
            serve()
        }

        val ball = RectF(ballX - radius, ballY - radius, ballX + radius, ballY + radius)
        val hit = bricks.firstOrNull { RectF.intersects(it, ball) }
        if (hit != null) {
            bricks.remove(hit)
            vy = -vy
            if (bricks.isEmpty()) {
                running = false
                onCleared?.invoke()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paddle = this.paddle ?: return
        bricks.forEach { canvas.drawRect(it, brickPaint) }
        canvas.drawRect(paddle.rect, paddlePaint)
        canvas.drawCircle(ballX, ballY, radius, ballPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> touchX = event.x
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchX = null
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }

    companion object {
        const val ROWS = 2
        const val COLUMNS = 4
        const val FRAME_MS = 16L
        const val FPS = 1000L / FRAME_MS
    }
}
