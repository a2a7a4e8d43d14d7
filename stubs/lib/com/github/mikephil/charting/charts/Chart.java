// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// the chart view: holds the data, description, legend, animator and renderer; draws a
// "no data" text until data with entries is set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the legend itself as one unwrapped row and keeps touch enabling as a flag only.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected Paint mInfoPaint;
    protected Paint mTextPaint;
    protected Paint mFormPaint;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Sets the data (bounds recomputed) and redraws; null clears the chart. */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Call after the data's entries changed: buffers are rebuilt and the chart redrawn. */
    public void notifyDataSetChanged() {
        if (mRenderer != null) {
            mRenderer.initBuffers();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description != null ? description : new Description();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
            mRenderer.initBuffers();
            invalidate();
        }
    }

    /**
     * Only stored; nothing in this stub listens for touches, while the library uses it to accept
     * or ignore them.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Extra space (dp) kept free around the chart's content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        invalidate();
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
        }
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** Labels and colours of the data sets that have a label. */
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    entries.add(new Object[]{set.getLabel(), set.getColor()});
                }
            }
        }
        return entries;
    }

    /** Height the legend takes outside the content (0 when disabled, inside or empty). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || legendEntries().isEmpty()) {
            return 0f;
        }
        applyTextStyle(mTextPaint, mLegend.getTextSize(), mLegend.getTextColor(), mLegend);
        return Math.max(mLegend.getFormSize(), Utils.calcTextHeight(mTextPaint, "Ag")) + 2 * mLegend.getYOffset();
    }

    protected void applyTextStyle(Paint paint, float size, int color, com.github.mikephil.charting.components.ComponentBase c) {
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTypeface(c.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** Draws the legend in one row at the top or bottom of the view. */
    protected void drawLegend(Canvas c) {
        List<Object[]> entries = legendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) {
            return;
        }
        applyTextStyle(mTextPaint, mLegend.getTextSize(), mLegend.getTextColor(), mLegend);
        float form = mLegend.getFormSize();
        float gap = Utils.convertDpToPixel(3f);
        float total = 0f;
        for (Object[] e : entries) {
            total += form + gap + Utils.calcTextWidth(mTextPaint, (String) e[0]) + mLegend.getXEntrySpace();
        }
        total -= mLegend.getXEntrySpace();
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - total - mLegend.getXOffset();
                break;
            default:
                x = mLegend.getXOffset();
        }
        float textHeight = Utils.calcTextHeight(mTextPaint, "Ag");
        float rowHeight = Math.max(form, textHeight);
        float top;
        if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP) {
            top = mLegend.getYOffset();
        } else if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.CENTER) {
            top = (getHeight() - rowHeight) / 2f;
        } else {
            top = getHeight() - mLegend.getYOffset() - rowHeight;
        }
        float centerY = top + rowHeight / 2f;
        for (Object[] e : entries) {
            mFormPaint.setColor((Integer) e[1]);
            switch (mLegend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case CIRCLE:
                    c.drawCircle(x + form / 2f, centerY, form / 2f, mFormPaint);
                    break;
                case LINE:
                    c.drawRect(x, centerY - form / 8f, x + form, centerY + form / 8f, mFormPaint);
                    break;
                default:
                    c.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mFormPaint);
            }
            x += form + gap;
            c.drawText((String) e[0], x, centerY + textHeight / 2f, mTextPaint);
            x += Utils.calcTextWidth(mTextPaint, (String) e[0]) + mLegend.getXEntrySpace();
        }
    }

    /** Draws the description text at the lower right of the content. */
    protected void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || mDescription.getText().isEmpty()) {
            return;
        }
        applyTextStyle(mTextPaint, mDescription.getTextSize(), mDescription.getTextColor(), mDescription);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        RectF content = mViewPortHandler.getContentRect();
        c.drawText(mDescription.getText(), content.right - mDescription.getXOffset(),
                content.bottom - mDescription.getYOffset(), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
