// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// small drawing helpers shared by the chart stand-in.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private static final Rect BOUNDS = new Rect();

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextWidth(Paint paint, String text) {
        return text == null ? 0f : paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint, String text) {
        if (text == null || text.isEmpty()) {
            text = "0";
        }
        synchronized (BOUNDS) {
            paint.getTextBounds(text, 0, text.length(), BOUNDS);
            return BOUNDS.height();
        }
    }
}
