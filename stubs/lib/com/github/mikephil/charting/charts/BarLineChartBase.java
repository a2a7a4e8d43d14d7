// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// a chart with an x axis and left/right y axes: works out the axis ranges and labels, the
// content area, then draws grid, data (through the renderer), values, axes, legend, description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Recomputes the axes, content area and value mapping on every draw, and maps all data through one
 * transformer set from the left axis range. The library recomputes bounds and offsets in
 * notifyDataSetChanged instead, and keeps one transformer per axis, so there the data of
 * right-axis sets scales by the right axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineDataProvider {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mTransformer;
    /**
     * The pinch, scale and drag flags are only stored: this stub handles no touches, while the
     * library zooms and pans the chart with them.
     */
    protected boolean mPinchZoom;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mScaleEnabled;
    protected boolean mDragEnabled;
    protected int mMaxVisibleCount;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mTransformer = new Transformer(mViewPortHandler);
        mScaleEnabled = true;
        mDragEnabled = true;
        mDrawGridBackground = true;
        mMaxVisibleCount = 100;
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public Transformer getTransformer() {
        return mTransformer;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Smallest x the data needs (bars widen it by half a bar). */
    protected float getDataXMin() {
        return mData.getXMin();
    }

    protected float getDataXMax() {
        return mData.getXMax();
    }

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(YAxis axis) {
        applyTextStyle(mTextPaint, axis.getTextSize(), axis.getTextColor(), axis);
        float widest = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            widest = Math.max(widest, Utils.calcTextWidth(mTextPaint, axis.getFormattedLabel(i)));
        }
        return widest;
    }

    /** Works out axis bounds and labels, then the content area, then the value-to-pixel mapping. */
    protected void prepare() {
        mXAxis.calculate(getDataXMin(), getDataXMax());
        // Both y axes take the bounds of every data set together, where the library gives each
        // axis only the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        float left = mExtraLeftOffset;
        float right = mExtraRightOffset;
        float top = mExtraTopOffset;
        float bottom = mExtraBottomOffset;
        if (drawsLabels(mAxisLeft) && mAxisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += widestLabel(mAxisLeft) + Utils.convertDpToPixel(5f) + mAxisLeft.getXOffset();
        }
        if (drawsLabels(mAxisRight) && mAxisRight.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += widestLabel(mAxisRight) + Utils.convertDpToPixel(5f) + mAxisRight.getXOffset();
        }
        if (drawsLabels(mXAxis)) {
            applyTextStyle(mTextPaint, mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis);
            float h = Utils.calcTextHeight(mTextPaint, "Ag") + mXAxis.getYOffset();
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        float legend = legendHeight();
        if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else {
            bottom += legend;
        }
        float min = Utils.convertDpToPixel(10f);
        mViewPortHandler.restrainViewPort(Math.max(left, min), Math.max(top, min), Math.max(right, min), Math.max(bottom, min));
        // Only the left axis range feeds the transformer; the right axis places its own grid lines
        // and labels through pixelY.
        mTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawGrid(canvas);
        if (mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(mViewPortHandler.contentLeft(), 0f, mViewPortHandler.contentRight(), getHeight());
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
            canvas.restoreToCount(save);
        }
        drawAxisLines(canvas);
        drawLabels(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void styleLine(Paint paint, int color, float width, android.graphics.PathEffect effect) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    private boolean inRange(AxisBase axis, float v) {
        float eps = axis.mAxisRange * 1e-4f;
        return v >= axis.mAxisMinimum - eps && v <= axis.mAxisMaximum + eps;
    }

    private void drawGrid(Canvas c) {
        float l = mViewPortHandler.contentLeft();
        float r = mViewPortHandler.contentRight();
        float t = mViewPortHandler.contentTop();
        float b = mViewPortHandler.contentBottom();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            styleLine(mGridPaint, mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float v = mXAxis.getLabelPosition(i);
                if (inRange(mXAxis, v)) {
                    float x = mTransformer.pixelX(v);
                    c.drawLine(x, t, x, b, mGridPaint);
                }
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            styleLine(mGridPaint, axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float v = axis.getLabelPosition(i);
                if (inRange(axis, v)) {
                    float y = pixelY(axis, v);
                    c.drawLine(l, y, r, y, mGridPaint);
                }
            }
        }
    }

    private float pixelY(YAxis axis, float v) {
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return mViewPortHandler.contentBottom() - (v - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    private void drawAxisLines(Canvas c) {
        float l = mViewPortHandler.contentLeft();
        float r = mViewPortHandler.contentRight();
        float t = mViewPortHandler.contentTop();
        float b = mViewPortHandler.contentBottom();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLine()) {
            styleLine(mAxisLinePaint, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), null);
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawLine(l, t, r, t, mAxisLinePaint);
            }
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTTOM_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawLine(l, b, r, b, mAxisLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLine()) {
            styleLine(mAxisLinePaint, mAxisLeft.getAxisLineColor(), mAxisLeft.getAxisLineWidth(), null);
            c.drawLine(l, t, l, b, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLine()) {
            styleLine(mAxisLinePaint, mAxisRight.getAxisLineColor(), mAxisRight.getAxisLineWidth(), null);
            c.drawLine(r, t, r, b, mAxisLinePaint);
        }
    }

    private void drawLabels(Canvas c) {
        if (drawsLabels(mXAxis)) {
            applyTextStyle(mTextPaint, mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = Utils.calcTextHeight(mTextPaint, "Ag");
            XAxis.XAxisPosition p = mXAxis.getPosition();
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float v = mXAxis.getLabelPosition(i);
                if (!inRange(mXAxis, v)) {
                    continue;
                }
                String label = mXAxis.getFormattedLabel(i);
                float x = mTransformer.pixelX(v);
                if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                    c.drawText(label, x, mViewPortHandler.contentBottom() + mXAxis.getYOffset() + textHeight, mTextPaint);
                }
                if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    c.drawText(label, x, mViewPortHandler.contentBottom() - mXAxis.getYOffset(), mTextPaint);
                }
                if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                    c.drawText(label, x, mViewPortHandler.contentTop() - mXAxis.getYOffset(), mTextPaint);
                }
                if (p == XAxis.XAxisPosition.TOP_INSIDE) {
                    c.drawText(label, x, mViewPortHandler.contentTop() + mXAxis.getYOffset() + textHeight, mTextPaint);
                }
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!drawsLabels(axis)) {
                continue;
            }
            applyTextStyle(mTextPaint, axis.getTextSize(), axis.getTextColor(), axis);
            boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            float gap = Utils.convertDpToPixel(5f) + axis.getXOffset();
            float x;
            if (leftSide) {
                mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = outside ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentLeft() + gap;
            } else {
                mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = outside ? mViewPortHandler.contentRight() + gap : mViewPortHandler.contentRight() - gap;
            }
            float half = Utils.calcTextHeight(mTextPaint, "8") / 2f;
            for (int i = 0; i < axis.mEntryCount; i++) {
                float v = axis.getLabelPosition(i);
                if (inRange(axis, v)) {
                    c.drawText(axis.getFormattedLabel(i), x, pixelY(axis, v) + half, mTextPaint);
                }
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
