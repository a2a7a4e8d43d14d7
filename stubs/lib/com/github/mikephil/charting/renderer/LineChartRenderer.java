// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// draws each line data set: fill, straight or cubic line, circles, values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    /** Pixel points of the entries revealed by phase X, heights scaled by phase Y. */
    private float[] points(ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            pts[i * 2] = set.getEntryForIndex(i).getX();
            pts[i * 2 + 1] = set.getEntryForIndex(i).getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer().pointValuesToPixel(pts);
        return pts;
    }

    private Path linePath(ILineDataSet set, float[] pts) {
        Path path = new Path();
        int n = pts.length / 2;
        if (n == 0) {
            return path;
        }
        path.moveTo(pts[0], pts[1]);
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        for (int i = 1; i < n; i++) {
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            float px = pts[i * 2 - 2];
            float py = pts[i * 2 - 1];
            if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py);
                path.lineTo(x, y);
            } else if (cubic) {
                // MPAndroidChart's horizontal Bezier puts both control points at the x midway
                // between the two entries, at the previous and the current y. Here the first
                // control x is taken from the entry before the previous one, so the curves can
                // differ.
                float k = set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? 0.5f : set.getCubicIntensity();
                float ppx = i >= 2 ? pts[i * 2 - 4] : px;
                float ppy = i >= 2 ? pts[i * 2 - 3] : py;
                float nx = i + 1 < n ? pts[i * 2 + 2] : x;
                float ny = i + 1 < n ? pts[i * 2 + 3] : y;
                float c1x = px + (x - ppx) * k;
                float c1y = set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? py : py + (y - ppy) * k;
                float c2x = x - (nx - px) * k;
                float c2y = set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? y : y - (ny - py) * k;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            float[] pts = points(set);
            if (pts.length == 0) {
                continue;
            }
            Path path = linePath(set, pts);
            if (set.isDrawFilledEnabled() && pts.length >= 4) {
                Path fill = new Path(path);
                float base = mChart.getTransformer().pixelY(0f);
                base = Math.max(mViewPortHandler.contentTop(), Math.min(mViewPortHandler.contentBottom(), base));
                fill.lineTo(pts[pts.length - 2], base);
                fill.lineTo(pts[0], base);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                int color = set.getFillColor();
                mRenderPaint.setColor(Color.argb(set.getFillAlpha() * Color.alpha(color) / 255,
                        Color.red(color), Color.green(color), Color.blue(color)));
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius(), mRenderPaint);
                    }
                }
            }
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // The limit ignores zoom here, whereas MPAndroidChart multiplies the max visible count by
        // the viewport's x scale.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            float[] pts = points(set);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                // Texts use the renderer's fixed decimal format rather than the data set's value
                // formatter as in MPAndroidChart.
                c.drawText(formatValue(set.getEntryForIndex(i / 2).getY()), pts[i], pts[i + 1] - lift, mValuePaint);
            }
        }
    }
}
