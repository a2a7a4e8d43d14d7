// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// what axes, legend and description share: enabled, offsets, text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected Typeface mTypeface;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Offset in pixels. */
    public float getXOffset() {
        return mXOffset;
    }

    /** Offset in dp. */
    public void setXOffset(float dp) {
        mXOffset = Utils.convertDpToPixel(dp);
    }

    /** Offset in pixels. */
    public float getYOffset() {
        return mYOffset;
    }

    /** Offset in dp. */
    public void setYOffset(float dp) {
        mYOffset = Utils.convertDpToPixel(dp);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** Text size in pixels. */
    public float getTextSize() {
        return mTextSize;
    }

    /** Text size in dp, kept within 6..24. */
    public void setTextSize(float dp) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, dp)));
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
