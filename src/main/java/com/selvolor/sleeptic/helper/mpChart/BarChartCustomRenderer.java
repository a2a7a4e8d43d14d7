/*
 * Custom MPAndroidChart bar renderer that, after the standard value labels, overlays each bar with
 * a rounded rectangle in one configured color, alternating with light blue between data sets when
 * type is 0. It reads bar coordinates from the inherited bar buffers rather than computing them
 * itself.
 */
package com.selvolor.sleeptic.helper.mpChart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartCustomRenderer extends BarChartRenderer {
    private Paint myPaint;
    private int color, type;

    public BarChartCustomRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,int color,int type) {
        super(chart, animator, viewPortHandler);
        // Allocates the inherited per-data-set bar buffers that drawValues later indexes by data
        // set.
        this.initBuffers();
        myPaint = new Paint();
        this.color = color;
        this.type = type;
    }

    /**
     * Draws the default values, then a rounded rectangle over every non-empty bar.
     * With type 0, odd data sets use a fixed light blue instead of the configured color.
     */
    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);
        for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {
            BarBuffer buffer = mBarBuffers[i];
            float left, right, bottom, top;
            // Each bar takes four consecutive floats, so j advances by 4; scaling the bound by the
            // animation phase limits drawing to the revealed share, e.g. 40 floats at phase 0.5
            // stop below 20, covering five bars.
            for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {
                left = buffer.buffer[j];
                right = buffer.buffer[j + 2];
                bottom = buffer.buffer[j + 1];
                top = buffer.buffer[j + 3];
                if (type == 0) {
                    if (i % 2 == 0) {
                        myPaint.setColor(color);
                    } else {
                        myPaint.setColor(Color.rgb(137, 166, 255));
                    }
                } else {
                    myPaint.setColor(color);
                }
                // Zero-height bars are skipped; drawn ones extend 10 pixels past their j+1 edge
                // with corner radius 10.
                if (bottom != top) {
                    c.drawRoundRect(new RectF(left, bottom - 10, right, top), 10, 10, myPaint);
                }
            }
        }
    }
}
