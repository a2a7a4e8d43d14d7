// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// the rectangles of one bar data set: four floats per bar (left, top, right, bottom),
// first in values, then (after the transformer) in pixels.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public int size() {
        return buffer.length;
    }

    /** Fills the buffer from the data set's bars, their heights scaled by phaseY. */
    public void feed(IBarDataSet data, float barWidth, float phaseY) {
        int bars = Math.min(data.getEntryCount(), buffer.length / 4);
        float half = barWidth / 2f;
        for (int i = 0; i < bars; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e == null ? 0f : e.getY() * phaseY;
            float x = e == null ? 0f : e.getX();
            int j = i * 4;
            buffer[j] = x - half;
            buffer[j + 1] = Math.max(y, 0f);
            buffer[j + 2] = x + half;
            buffer[j + 3] = Math.min(y, 0f);
        }
    }
}
