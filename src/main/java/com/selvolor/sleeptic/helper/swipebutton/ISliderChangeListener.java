package com.selvolor.sleeptic.helper.swipebutton;

/**
 * Follows one slide of a {@link SlideLayout}: its start, each change (0..1 of the way) and its
 * end, done when it reached the end.
 */
public interface ISliderChangeListener {
    void onSlideStart(SlideLayout slider);

    void onSlideChanged(SlideLayout slider, float percentage);

    void onSlideFinished(SlideLayout slider, boolean done);
}
