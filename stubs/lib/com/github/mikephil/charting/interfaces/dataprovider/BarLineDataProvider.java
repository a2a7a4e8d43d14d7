// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// what renderers of bar and line charts read from their chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.utils.Transformer;

public interface BarLineDataProvider {
    /** Maps values to pixels in the current content rectangle. */
    Transformer getTransformer();

    /** Value texts are drawn only while the data has fewer entries than this. */
    int getMaxVisibleCount();
}
