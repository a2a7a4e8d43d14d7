// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry here):
// the row of colour forms and data set labels drawn beside the chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendForm mForm = LegendForm.SQUARE;
    private boolean mDrawInside;
    private float mFormSize = Utils.convertDpToPixel(8f);
    private float mXEntrySpace = Utils.convertDpToPixel(6f);

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    /** Form size in pixels. */
    public float getFormSize() {
        // Returns pixels here, as does getXEntrySpace; the library keeps both values in dp as
        // given, returns them unchanged and converts them to pixels only when drawing.
        return mFormSize;
    }

    /** Form size in dp. */
    public void setFormSize(float dp) {
        mFormSize = Utils.convertDpToPixel(dp);
    }

    /** Space between entries in pixels. */
    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /** Space between entries in dp. */
    public void setXEntrySpace(float dp) {
        mXEntrySpace = Utils.convertDpToPixel(dp);
    }
}
