// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// draws each bar data set as rectangles (colour per entry) and, if enabled, their values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];
    protected Paint mShadowPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shadow colour is fixed here. MPAndroidChart instead sets it for each data set from
        // that set's bar shadow colour while drawing.
        mShadowPaint.setColor(0x28000000);
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        if (data == null) {
            mBarBuffers = new BarBuffer[0];
            return;
        }
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4);
        }
    }

    private boolean buffersMatch(BarData data) {
        if (mBarBuffers.length != data.getDataSetCount()) {
            return false;
        }
        for (int i = 0; i < mBarBuffers.length; i++) {
            if (mBarBuffers[i] == null || mBarBuffers[i].size() != data.getDataSetByIndex(i).getEntryCount() * 4) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        if (!buffersMatch(data)) {
            initBuffers();
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            BarBuffer buffer = mBarBuffers[i];
            buffer.feed(set, data.getBarWidth(), mAnimator.getPhaseY());
            if (mChart.isDrawBarShadowEnabled()) {
                for (int j = 0; j < buffer.size(); j += 4) {
                    float left = mChart.getTransformer().pixelX(buffer.buffer[j]);
                    float right = mChart.getTransformer().pixelX(buffer.buffer[j + 2]);
                    c.drawRect(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentBottom(), mShadowPaint);
                }
            }
            mChart.getTransformer().pointValuesToPixel(buffer.buffer);
            for (int j = 0; j < buffer.size(); j += 4) {
                mRenderPaint.setColor(set.getColor(j / 4));
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        // The entry limit ignores zoom here, whereas MPAndroidChart compares the entry count with
        // the max visible count multiplied by the viewport's x scale.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount() || !buffersMatch(data)) {
            return;
        }
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            float[] b = mBarBuffers[i].buffer;
            for (int j = 0; j + 3 < b.length; j += 4) {
                float value = set.getEntryForIndex(j / 4).getY();
                float x = (b[j] + b[j + 2]) / 2f;
                float top = Math.min(b[j + 1], b[j + 3]);
                float bottom = Math.max(b[j + 1], b[j + 3]);
                float y;
                if (value >= 0) {
                    y = mChart.isDrawValueAboveBarEnabled() ? top - offset : top + offset + textHeight;
                } else {
                    y = mChart.isDrawValueAboveBarEnabled() ? bottom + offset + textHeight : bottom - offset;
                }
                // The text comes from the renderer's fixed decimal format, not from a value
                // formatter set on the data set as in MPAndroidChart.
                c.drawText(formatValue(value), x, y, mValuePaint);
            }
        }
    }
}
