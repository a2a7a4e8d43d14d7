/*
 * The switch keeps two values: checked is the logical state and flips at once, while knob follows
 * it through an animation. performClick flips the state, animates the knob from where it is to the
 * new end and tells the listener. setChecked cancels any animation and jumps straight to the new
 * state. onDraw reads only knob, so the track colour and the knob position move together during
 * the animation.
 */
package com.selvolor.sleeptic.helper.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An iOS-style on/off switch. A tap toggles it and tells the listener; setChecked changes it
 * quietly. The track shows the state (green on, grey off); the knob is drawn with
 * {@link #getButtonPaint()}, whose colour callers may set.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    /** 0 with the knob on the left (off), 1 on the right (on). */
    private float knob;
    private OnCheckedChangeListener listener;
    private ValueAnimator animator;
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        buttonPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public Paint getButtonPaint() {
        return buttonPaint;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state without animation and without calling the listener. */
    public void setChecked(boolean checked) {
        // Cancelling first stops a running toggle animation from later overwriting the knob with
        // its old target.
        if (animator != null) animator.cancel();
        this.checked = checked;
        knob = checked ? 1f : 0f;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (isEnabled()) {
            // A second tap during the animation starts a new one from the knob's current place, so
            // the knob turns back without a jump.
            checked = !checked;
            if (animator != null) animator.cancel();
            animator = ValueAnimator.ofFloat(knob, checked ? 1f : 0f);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                knob = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
            // The listener hears of the change as the animation starts, not when it ends.
            if (listener != null) listener.onCheckedChanged(this, checked);
        }
        // The base call runs even when the switch is disabled, so a click listener and the
        // accessibility event still fire.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The switch asks for 51 by 31 dp unless the parent's spec fixes or limits the size; at
        // density 2 that is 102 by 62 px.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track keeps the 51:31 shape at the largest size that fits the padded area. A 200 by
        // 62 px area gives h 62 and w about 102, centred across the width.
        float h = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) * 31f / 51f);
        float w = h * 51f / 31f;
        // A zero or negative area draws nothing.
        if (h <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2f;
        track.set(left, top, left + w, top + h);
        trackPaint.setColor(blend(Color.parseColor("#4A4F75"), Color.parseColor("#4CD964"), knob));
        canvas.drawRoundRect(track, h / 2f, h / 2f, trackPaint);
        // The knob sits 2 dp inside the track. As knob goes from 0 to 1, its centre moves from h/2
        // to w - h/2 from the track's left edge.
        float r = h / 2f - 2 * density;
        float cx = left + h / 2f + (w - h) * knob;
        canvas.drawCircle(cx, top + h / 2f, r, buttonPaint);
    }

    /**
     * Each RGB channel is mixed linearly and truncated, and the result is fully opaque: f 0 gives
     * from and f 1 gives to.
     */
    private static int blend(int from, int to, float f) {
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
