/*
 * Maps vertical finger travel to a share from 0 to 1 and back to a y offset. Both use the free
 * space between the child's laid-out edge and the layout's padded edge; horizontal travel is
 * ignored.
 */
package com.selvolor.sleeptic.helper.swipebutton;

import android.graphics.PointF;
import android.view.View;

/**
 * Slides the child up or down: INVERSE from its place up to the layout's top edge, NORMAL down to
 * the bottom edge.
 */
public class VerticalSlider implements SlideLayout.Slider {

    private final Direction direction;

    public VerticalSlider(Direction direction) {
        this.direction = direction;
    }

    /**
     * A child with top 300 in a layout with top padding 20 has an INVERSE range of 280 px.
     */
    private float range(SlideLayout layout, View child) {
        return direction == Direction.INVERSE
                ? child.getTop() - layout.getPaddingTop()
                : layout.getHeight() - layout.getPaddingBottom() - child.getBottom();
    }

    @Override
    public float getPercentage(SlideLayout layout, View child, float dx, float dy) {
        float range = range(layout, child);
        // With no free space the share stays 0, so there is no division by zero or by a negative
        // range.
        if (range <= 0) return 0f;
        float moved = direction == Direction.INVERSE ? -dy : dy;
        return Math.max(0f, Math.min(1f, moved / range));
    }

    @Override
    public PointF getTranslation(SlideLayout layout, View child, float percentage) {
        float distance = range(layout, child) * percentage;
        return new PointF(0f, direction == Direction.INVERSE ? -distance : distance);
    }
}
