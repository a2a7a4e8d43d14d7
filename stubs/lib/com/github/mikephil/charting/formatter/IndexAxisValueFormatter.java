// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// labels whole axis values 0, 1, 2... with the label at that index.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values != null ? values.toArray(new String[0]) : new String[0];
    }

    /** The label at round(value), or "" for values between indexes or outside the labels. */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || Math.abs(value - index) > 0.01f) {
            return "";
        }
        String label = mValues[index];
        return label != null ? label : "";
    }
}
