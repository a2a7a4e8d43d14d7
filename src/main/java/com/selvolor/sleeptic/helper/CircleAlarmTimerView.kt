/*
 * Draws a ring with an arc that runs clockwise from the bedtime handle to the wake handle, plus
 * hour ticks, labels at 00, 06, 12 and 18, and both handles. A touch down picks the nearer handle
 * within reach. Each move turns the touch point into an angle and snaps it. When the snapped angle
 * changes, the view keeps the old angle, reports the new time to the listener and redraws. On
 * release the listener hears which handles moved. Angles and "HH:mm" strings are converted through
 * whole minutes of the day in the companion.
 */
package com.selvolor.sleeptic.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selvolor.sleeptic.SelvoLor
import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A 24-hour dial with two draggable handles: bedtime and wake-up. One turn is one day, 0 rad (the
 * top) is midnight and angles grow clockwise, the scale IntroTwoFragment stores the targets in.
 * Handles move in 5-minute steps. It starts from the stored "weekdaysSleepTarget" and
 * "weekdaysWakeupTarget" angles (23:00 and 07:00 when none is stored).
 */
class CircleAlarmTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Times are "HH:mm"; radians are the handle's new and previous angle. swapListener is called
     * when a drag ends, saying which handles it moved.
     */
    interface OnTimeChangedListener {
        fun swapListener(circleButtonWakeup: Boolean, circleButtonSleep: Boolean)
        fun wakeupTime(ending: String, mCurrentRadian: Float, mPreRadian: Float)
        fun sleepTime(starting: String, mCurrentRadian: Float, mPreRadian: Float)
    }

    /** When false, the handles do not move. */
    var isEditable = true

    private var listener: OnTimeChangedListener? = null
    /**
     * Read once, when the view is built, so later changes to the stored targets show only in a new
     * view.
     */
    private var sleepRadian = storedRadian("weekdaysSleepTarget", 23 * 60)
    private var wakeRadian = storedRadian("weekdaysWakeupTarget", 7 * 60)
    /**
     * The previous angles start equal to the current ones, so the first report from
     * setOnTimeChangedListener shows no movement.
     */
    private var preSleepRadian = sleepRadian
    private var preWakeRadian = wakeRadian

    /**
     * Which handle the current gesture drags: NONE, SLEEP or WAKE. It is set on ACTION_DOWN and
     * reset on up or cancel.
     */
    private var dragging = NONE
    private var sleepMoved = false
    private var wakeMoved = false

    /**
     * Sizes are in dp scaled by density: at density 3 the ring is 66 px wide and each handle has a
     * 48 px radius.
     */
    private val density = resources.displayMetrics.density
    private val ringWidth = 22 * density
    private val thumbRadius = 16 * density
    private val ringPaint = strokePaint(Color.parseColor("#2B3160"), ringWidth)
    private val arcPaint = strokePaint(Color.parseColor("#5B77CA"), ringWidth)
    private val tickPaint = strokePaint(Color.parseColor("#8785B6"), 1.5f * density)
    private val sleepThumbPaint = fillPaint(Color.parseColor("#8E7CFF"))
    private val wakeThumbPaint = fillPaint(Color.parseColor("#FFB300"))
    private val thumbEdgePaint = strokePaint(Color.WHITE, 2 * density)
    private val labelPaint = fillPaint(Color.parseColor("#8785B6")).apply {
        // scaledDensity also follows the user's font-size setting, so the labels grow with it.
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val arcBounds = RectF()

    fun setOnTimeChangedListener(listener: OnTimeChangedListener?) {
        this.listener = listener
        // Reports the starting times at once, so the caller's labels are filled before any drag.
        listener?.sleepTime(timeOf(sleepRadian), sleepRadian, preSleepRadian)
        listener?.wakeupTime(timeOf(wakeRadian), wakeRadian, preWakeRadian)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val preferred = (280 * density).toInt()
        val w = resolveSize(preferred, widthMeasureSpec)
        val h = resolveSize(preferred, heightMeasureSpec)
        // A side that is not exact takes the smaller of the two sizes, so wrap_content in both
        // directions gives a square; an exact side keeps its given size.
        val side = min(w, h)
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) w else side,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) h else side
        )
    }

    private val cx get() = width / 2f
    private val cy get() = height / 2f
    /**
     * Keeps each handle, 16 dp plus a 4 dp gap, inside the view. For example, 840 px wide at
     * density 3 gives 420 - 48 - 12 = 360 px.
     */
    private val radius get() = min(width, height) / 2f - thumbRadius - 4 * density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius
        // In a view too small for the handles the radius is zero or negative, and nothing is
        // drawn.
        if (r <= 0) return
        canvas.drawCircle(cx, cy, r, ringPaint)
        arcBounds.set(cx - r, cy - r, cx + r, cy + r)
        // Canvas angles start at 3 o'clock and this dial's start at 12, hence the -90°. A negative
        // sweep crosses midnight, so 360 is added. Sleep at 23:00 (345°) and wake at 07:00 (105°)
        // give 105 - 345 = -240, then 120°, drawn from 255°.
        var sweep = Math.toDegrees((wakeRadian - sleepRadian).toDouble()).toFloat()
        if (sweep < 0) sweep += 360f
        canvas.drawArc(arcBounds, Math.toDegrees(sleepRadian.toDouble()).toFloat() - 90f, sweep, false, arcPaint)

        // Ticks sit just inside the ring: at the stroke's inner edge, less a 4 dp gap.
        val inner = r - ringWidth / 2 - 4 * density
        for (hour in 0 until 24) {
            // Each hour is 15°. x uses sin and y uses minus cos, because angle 0 points up and
            // screen y grows downward.
            val a = hour * 2 * PI / 24
            // Every sixth hour gets a double-length tick and a label.
            val len = if (hour % 6 == 0) 10 * density else 5 * density
            canvas.drawLine(
                cx + (inner * sin(a)).toFloat(), cy - (inner * cos(a)).toFloat(),
                cx + ((inner - len) * sin(a)).toFloat(), cy - ((inner - len) * cos(a)).toFloat(),
                tickPaint
            )
            if (hour % 6 == 0) {
                val lr = inner - len - labelPaint.textSize
                canvas.drawText(
                    String.format(Locale.US, "%02d", hour),
                    cx + (lr * sin(a)).toFloat(),
                    cy - (lr * cos(a)).toFloat() + labelPaint.textSize / 3,
                    labelPaint
                )
            }
        }
        // Handles are drawn last, so they cover the arc and ticks; where they overlap, the wake
        // handle is on top.
        drawThumb(canvas, sleepRadian, sleepThumbPaint)
        drawThumb(canvas, wakeRadian, wakeThumbPaint)
    }

    private fun drawThumb(canvas: Canvas, radian: Float, paint: Paint) {
        val x = thumbX(radian)
        val y = thumbY(radian)
        canvas.drawCircle(x, y, thumbRadius, paint)
        canvas.drawCircle(x, y, thumbRadius, thumbEdgePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEditable || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toSleep = hypot(event.x - thumbX(sleepRadian), event.y - thumbY(sleepRadian))
                val toWake = hypot(event.x - thumbX(wakeRadian), event.y - thumbY(wakeRadian))
                // A touch counts within 1.8 handle radii, about 29 dp.
                val reach = thumbRadius * 1.8f
                dragging = when {
                    // When both handles are in reach at equal distance, the sleep handle wins.
                    toSleep <= reach && toSleep <= toWake -> SLEEP
                    toWake <= reach -> WAKE
                    else -> NONE
                }
                // Returning false on ACTION_DOWN hands the touch to the parent, and the rest of
                // that gesture is not delivered here.
                if (dragging == NONE) return false
                sleepMoved = false
                wakeMoved = false
                // Keeps a scrolling parent from taking over the gesture while a handle is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == NONE) return false
                // Moves within one 5-minute step snap to the same angle, so moveTo sends nothing
                // for them.
                moveTo(snap(angleAt(event.x, event.y)))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging == NONE) return false
                dragging = NONE
                parent?.requestDisallowInterceptTouchEvent(false)
                // Arguments follow the parameter order, wake first. Only the dragged handle can
                // have moved, so at most one of them is true.
                if (sleepMoved || wakeMoved) listener?.swapListener(wakeMoved, sleepMoved)
                // Only a completed gesture counts as a click; a cancelled one does not.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return false
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveTo(radian: Float) {
        // The old angle is saved before it is overwritten, so the listener gets both the new and
        // the previous value.
        if (dragging == SLEEP && radian != sleepRadian) {
            preSleepRadian = sleepRadian
            sleepRadian = radian
            sleepMoved = true
            listener?.sleepTime(timeOf(sleepRadian), sleepRadian, preSleepRadian)
            invalidate()
        } else if (dragging == WAKE && radian != wakeRadian) {
            preWakeRadian = wakeRadian
            wakeRadian = radian
            wakeMoved = true
            listener?.wakeupTime(timeOf(wakeRadian), wakeRadian, preWakeRadian)
            invalidate()
        }
    }

    private fun thumbX(radian: Float) = cx + radius * sin(radian)
    private fun thumbY(radian: Float) = cy - radius * cos(radian)

    /** 0 at the top, growing clockwise, in [0, 2π). */
    private fun angleAt(x: Float, y: Float): Float {
        // atan2(dx, -dy) measures from straight up, clockwise: a touch right of the centre gives
        // π/2, below gives π, and left gives -π/2, which becomes 3π/2.
        var a = atan2((x - cx).toDouble(), (cy - y).toDouble())
        if (a < 0) a += 2 * PI
        return a.toFloat()
    }

    companion object {
        private const val NONE = 0
        private const val SLEEP = 1
        private const val WAKE = 2
        private const val DAY_MINUTES = 24 * 60
        private const val STEP_MINUTES = 5

        private fun minutesOf(radian: Float): Int {
            // Rounds to the nearest step, then wraps into 0 to 1435 minutes. An angle just under
            // 2π gives 288 steps, which is 1440 minutes, and mod turns that into 0, or 00:00.
            val steps = (radian / (2 * PI) * DAY_MINUTES / STEP_MINUTES).roundToInt()
            return (steps * STEP_MINUTES).mod(DAY_MINUTES)
        }

        private fun radianOf(minutes: Int) = (minutes * 2 * PI / DAY_MINUTES).toFloat()

        private fun snap(radian: Float) = radianOf(minutesOf(radian))

        private fun timeOf(radian: Float): String {
            val minutes = minutesOf(radian)
            // For example, 1380 minutes gives "23:00"; Locale.US keeps the digits ASCII.
            return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
        }

        /** A stored angle snapped to the dial's steps; a missing (negative) one gives the default. */
        private fun storedRadian(key: String, defaultMinutes: Int): Float {
            // A null app instance or a null preferences object also falls back to -1, so the
            // default is used.
            val stored = SelvoLor.instance?.aresPreferences?.getFloat(key) ?: -1f
            // Stored angles are snapped, so a value between steps shows at the nearest 5-minute
            // step.
            return if (stored < 0) radianOf(defaultMinutes) else snap(stored)
        }

        private fun strokePaint(color: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = width
            // Round caps also round both ends of the arc.
            strokeCap = Paint.Cap.ROUND
        }

        private fun fillPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.FILL
        }
    }
}
