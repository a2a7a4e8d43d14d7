// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// a pie (ring) chart: slices in proportion to their values, a hole and a translucent circle
// around it; entry labels and values when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels;
    private boolean mRotationEnabled;
    private int mHoleColor;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private float mHoleRadiusPercent;
    private float mTransparentCircleRadiusPercent;
    private Paint mSlicePaint;
    private RectF mCircleBox;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawEntryLabels = true;
        mRotationEnabled = true;
        mHoleColor = Color.WHITE;
        mTransparentCircleColor = Color.WHITE;
        // The library's default transparent circle alpha is 105; this stub uses 100.
        mTransparentCircleAlpha = 100;
        mHoleRadiusPercent = 50f;
        mTransparentCircleRadiusPercent = 55f;
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleBox = new RectF();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * Only stores the flag; drawing never reads it and nothing here turns the pie by touch, as the
     * library does when it is on.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    @Override
    protected void drawChart(Canvas c) {
        float legend = legendHeight();
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset + legend);
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float phase = mAnimator.getPhaseX() * mAnimator.getPhaseY();
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        RectF inner = new RectF(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);
        // Slices always start at 270 degrees here; the library starts at a rotation angle that is
        // 270 by default and can be changed.
        float angle = 270f;
        int count = set == null ? 0 : set.getEntryCount();
        float[] mid = new float[count];
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * phase;
            mid[i] = angle + sweep / 2f;
            if (sweep > 0f) {
                // Slices are rings from the hole to the edge, so the hole shows what lies beneath.
                float s = Math.min(sweep, 359.99f);
                android.graphics.Path path = new android.graphics.Path();
                path.arcTo(mCircleBox, angle, s, true);
                path.arcTo(inner, angle + s, -s);
                path.close();
                mSlicePaint.setColor(set.getColor(i));
                c.drawPath(path, mSlicePaint);
            }
            angle += sweep;
        }

        float transparentRadius = radius * mTransparentCircleRadiusPercent / 100f;
        if (transparentRadius > holeRadius) {
            int alpha = mTransparentCircleAlpha * Color.alpha(mTransparentCircleColor) / 255;
            mSlicePaint.setColor(Color.argb(alpha, Color.red(mTransparentCircleColor),
                    Color.green(mTransparentCircleColor), Color.blue(mTransparentCircleColor)));
            mSlicePaint.setStyle(Paint.Style.STROKE);
            mSlicePaint.setStrokeWidth(transparentRadius - holeRadius);
            c.drawCircle(cx, cy, (transparentRadius + holeRadius) / 2f, mSlicePaint);
            mSlicePaint.setStyle(Paint.Style.FILL);
        }
        if (Color.alpha(mHoleColor) != 0) {
            mSlicePaint.setColor(mHoleColor);
            c.drawCircle(cx, cy, holeRadius, mSlicePaint);
        }

        float textRadius = radius * (1f + mHoleRadiusPercent / 100f) / 2f;
        // Values always get this pattern here; the library formats them with the data set's value
        // formatter.
        DecimalFormat format = new DecimalFormat("###,###,##0.#");
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double rad = Math.toRadians(mid[i]);
            float x = cx + (float) Math.cos(rad) * textRadius;
            float y = cy + (float) Math.sin(rad) * textRadius;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTypeface(null);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(set.getValueTextSize());
                c.drawText(format.format(e.getValue()), x, y, mTextPaint);
                y += Utils.calcTextHeight(mTextPaint, "8") * 1.4f;
            }
            if (mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                // Entry labels are always white at a fixed size here; the library has setters for
                // their colour and size.
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(Utils.convertDpToPixel(10f));
                c.drawText(e.getLabel(), x, y, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        drawLegend(c);
        drawDescription(c);
    }
}
