package com.selvolor.sleeptic.view.adapter;

import java.util.List;

/**
 * A {@link WheelAdapter} over a list; subclasses make the drawable for each item.
 */
public abstract class WheelArrayAdapter<T> implements WheelAdapter {

    private final List<T> items;

    public WheelArrayAdapter(List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
