// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, served by no registry here):
// a loading indicator that spins (a rotating arc with a trailing dot) while it is visible and
// attached, and stops when hidden. Colour: layout attribute "indicatorColor" (default white).
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import stubs.views.Attrs;

/**
 * Draws a single spinning arc with a dot whatever indicator the layout names, whereas the library
 * draws the indicator given by its indicatorName attribute (pulsing balls by default); of the
 * layout attributes only indicatorColor is read here.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private ValueAnimator mSpin;
    private float mAngle;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(Attrs.color(context, attrs, "indicatorColor", Color.WHITE));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private void updateSpin() {
        boolean spin = getVisibility() == VISIBLE && isAttachedToWindow();
        if (spin && mSpin == null) {
            mSpin = ValueAnimator.ofFloat(0f, 360f);
            mSpin.setDuration(1000);
            mSpin.setRepeatCount(ValueAnimator.INFINITE);
            mSpin.setInterpolator(new LinearInterpolator());
            mSpin.addUpdateListener(a -> {
                mAngle = (Float) a.getAnimatedValue();
                invalidate();
            });
            mSpin.start();
        } else if (!spin && mSpin != null) {
            mSpin.cancel();
            mSpin = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateSpin();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateSpin();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 10f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f - stroke;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawArc(mOval, mAngle, 270f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        double head = Math.toRadians(mAngle + 270f);
        canvas.drawCircle(cx + (float) Math.cos(head) * r, cy + (float) Math.sin(head) * r, stroke, mPaint);
    }
}
