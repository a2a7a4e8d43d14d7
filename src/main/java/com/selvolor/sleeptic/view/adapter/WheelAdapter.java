package com.selvolor.sleeptic.view.adapter;

import com.selvolor.sleeptic.helper.wheelview.TextDrawable;

/**
 * Supplies the wheel with an item count and a TextDrawable per index.
 */
public interface WheelAdapter {
    /**
     * @return the number of items in the adapter
     */
    int getCount();

    /**
     * @return the wheel item
     */
    TextDrawable getTextDrawable();

    /**
     * @return the wheel item
     */
    TextDrawable getDrawable(int index);
}
