package com.selvolor.sleeptic.helper.swipebutton;

import android.graphics.PointF;
import android.view.View;

/**
 * Shows the slide by moving the child by the slider's translation.
 */
public class TranslateRenderer implements SlideLayout.Renderer {

    @Override
    public void render(SlideLayout layout, View child, PointF translation, float percentage) {
        child.setTranslationX(translation.x);
        child.setTranslationY(translation.y);
    }
}
