/*
 * A drag on the child becomes a share of the way, and the child is shown at that share. Only a
 * down on the child is intercepted, so other touches still reach the other children. On the down,
 * the child's current offset is taken away from the touch point, so a drag continues from where
 * the child already is. Each move shows the slider's share for the travel so far. Release or
 * cancel then either settles the child at the end or animates it back. The percentage field is
 * shared by the drag, the spring-back and the next down.
 */
package com.selvolor.sleeptic.helper.swipebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A slide-to-act control: the child with the id given to {@link #setChildId(int)} is dragged
 * along the way the {@link Slider} measures and is drawn by the {@link Renderer}. Released at
 * 90% of the way or more the slide is done and the child stays at the end; otherwise it springs
 * back and the slide is not done.
 */
public class SlideLayout extends FrameLayout {

    /** Turns a drag into a share of the way (0..1) and that share into the child's offset. */
    public interface Slider {
        float getPercentage(SlideLayout layout, View child, float dx, float dy);

        PointF getTranslation(SlideLayout layout, View child, float percentage);
    }

    /** Shows the child at a share of the way. */
    public interface Renderer {
        void render(SlideLayout layout, View child, PointF translation, float percentage);
    }

    private static final float DONE_AT = 0.9f;

    private final List<ISliderChangeListener> listeners = new ArrayList<>();
    private Renderer renderer = new TranslateRenderer();
    /**
     * By default the child slides up towards the layout's top edge.
     */
    private Slider slider = new VerticalSlider(Direction.INVERSE);
    private int childId = View.NO_ID;
    private View child;
    private float downX;
    private float downY;
    private float percentage;
    private boolean sliding;
    private ValueAnimator back;
    private final Rect hit = new Rect();

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setSlider(Slider slider) {
        this.slider = slider;
    }

    public void setChildId(int childId) {
        this.childId = childId;
        child = null;
    }

    public void addSlideChangeListener(ISliderChangeListener listener) {
        listeners.add(listener);
    }

    private View child() {
        // The child is looked up on first use and then cached; with no id set, the first child is
        // used. setChildId clears the cache so the new id is looked up.
        if (child == null) child = childId != View.NO_ID ? findViewById(childId) : getChildAt(0);
        return child;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down that lands on the visible child is taken, and the rest of that gesture then
        // arrives in onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && onChild(ev);
    }

    private boolean onChild(MotionEvent ev) {
        View c = child();
        if (c == null || !c.isShown()) return false;
        c.getHitRect(hit);
        return hit.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = child();
        if (c == null || !isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onChild(ev)) return false;
                // A new grab stops a running spring-back and leaves the child where the animation
                // had got to.
                if (back != null) back.cancel();
                // With an INVERSE VerticalSlider of 200 px range at share 0.5 (offset -100), a
                // finger at y 300 gives downY 400; moving to y 280 gives dy -120, so the share is
                // 0.6.
                PointF from = slider.getTranslation(this, c, percentage);
                downX = ev.getX() - from.x;
                downY = ev.getY() - from.y;
                sliding = true;
                // This keeps a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // Listeners are called on a copy of the list, so a callback can add a listener
                // without breaking the loop.
                for (ISliderChangeListener l : new ArrayList<>(listeners)) l.onSlideStart(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!sliding) return false;
                show(c, slider.getPercentage(this, c, ev.getX() - downX, ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!sliding) return false;
                sliding = false;
                // A cancelled gesture is never done, whatever its share; a release at exactly 0.9
                // is done.
                boolean done = ev.getActionMasked() == MotionEvent.ACTION_UP && percentage >= DONE_AT;
                if (done) show(c, 1f);
                else springBack(c);
                // performClick runs on every release, done or not, but not on cancel.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                for (ISliderChangeListener l : new ArrayList<>(listeners)) l.onSlideFinished(this, done);
                return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void show(View c, float p) {
        percentage = p;
        renderer.render(this, c, slider.getTranslation(this, c, p), p);
        for (ISliderChangeListener l : new ArrayList<>(listeners)) l.onSlideChanged(this, p);
    }

    private void springBack(View c) {
        // The animation runs from the current share down to 0 over 200 ms and goes through show on
        // each frame. Listeners therefore also see each falling value.
        back = ValueAnimator.ofFloat(percentage, 0f);
        back.setDuration(200);
        back.addUpdateListener(a -> show(c, (float) a.getAnimatedValue()));
        back.start();
    }
}
