/*
 * All state hangs on one float, offset. Drawing, tap hit tests and the selected position are all
 * derived from it through slotOffset. A drag changes offset directly. When the finger lifts, an
 * animator eases offset to a whole slot and then wraps it back into range. The select listener
 * fires whenever the rounded item changes, the finish listener only after a settle completes, and
 * the click listener on a tap that never passed the touch slop.
 */
package com.selvolor.sleeptic.helper.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvolor.sleeptic.view.adapter.WheelAdapter;

/**
 * A round wheel of the adapter's items, turned by dragging around its centre. Twelve slots sit
 * around the circle, 30 degrees apart; the item in the slot at the top is the selected one. The
 * adapter's items wrap around, so the wheel turns without end. When a drag ends the wheel settles
 * on the nearest item and reports it; a tap on an item reports a click.
 */
public class WheelView extends View {

    public interface OnWheelItemSelectListener {
        void onWheelItemSelected(WheelView parent, TextDrawable itemDrawable, int position);
    }

    public interface OnItemSelectFinishListener {
        void onItemSelectFinish(WheelView parent, TextDrawable itemDrawable, int position);
    }

    public interface OnWheelItemClickListener {
        void onWheelItemClick(WheelView parent, int position, boolean isSelected, TextDrawable itemDrawable);
    }

    private static final int SLOTS = 12;
    /**
     * 30 degrees per slot.
     */
    private static final float STEP = 360f / SLOTS;
    /**
     * Angles are screen degrees with y growing downwards, so -90 is straight up and larger angles
     * turn clockwise.
     */
    private static final float SELECTION_ANGLE = -90f;

    private WheelAdapter adapter;
    /**
     * Drawables fetched from the adapter, cached by position until the adapter is replaced.
     */
    private final SparseArray<TextDrawable> drawables = new SparseArray<>();
    /**
     * -1, or any value not above zero, makes the wheel fill the smaller side of the view.
     */
    private int wheelRadius = -1;
    /** The selected item as a continuous index: the wheel's turn measured in slots. */
    private float offset;
    /**
     * -1 while there are no items.
     */
    private int selectedPosition = -1;
    private OnWheelItemSelectListener selectListener;
    private OnItemSelectFinishListener finishListener;
    private OnWheelItemClickListener clickListener;

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /**
     * The snap-to-slot animation; a new touch or setSelected cancels it so the two do not fight.
     */
    private ValueAnimator settle;
    /**
     * Finger angle at the previous event; the wheel turns by the difference.
     */
    private float lastAngle;
    private float downX;
    private float downY;
    /**
     * Becomes true once the finger passes the touch slop; until then an ACTION_UP counts as a tap.
     */
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        wheelPaint.setColor(Color.parseColor("#2B3160"));
        selectionPaint.setColor(Color.parseColor("#5B77CA"));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        drawables.clear();
        offset = 0;
        // Reset without calling the select listener, since updateSelection is not run.
        selectedPosition = count() > 0 ? 0 : -1;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** The wheel's radius in pixels; by default it fills the view. */
    public void setWheelRadius(int radius) {
        wheelRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectListener listener) {
        selectListener = listener;
    }

    public void setOnItemSelectListenerFinish(OnItemSelectFinishListener listener) {
        finishListener = listener;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener listener) {
        clickListener = listener;
    }

    /** Turns the wheel at once to the item at [position], reporting it if it changed. */
    public void setSelected(int position) {
        if (settle != null) settle.cancel();
        if (count() == 0) return;
        // Out-of-range positions wrap, so -1 with 12 items selects 11; the finish listener is not
        // called here.
        offset = mod(position, count());
        updateSelection();
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Either the requested diameter or 200dp, which resolveSize then fits to the parent's
        // constraints.
        int preferred = wheelRadius > 0 ? wheelRadius * 2
                : (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    private float radius() {
        float fit = Math.min(getWidth(), getHeight()) / 2f;
        // Never larger than fits in the view, even if setWheelRadius asked for more.
        return wheelRadius > 0 ? Math.min(wheelRadius, fit) : fit;
    }

    private float itemRadius() {
        // Adjacent slot centres at radius R are 2R·sin15° apart, so this leaves a 15% gap between
        // neighbours; with r = 300 px it is about 66 px.
        return radius() * (float) Math.sin(Math.toRadians(STEP / 2)) * 0.85f;
    }

    private float itemDistance() {
        // Pulls items inwards so each stays inside the rim with a margin: with r = 300 px they sit
        // about 227 px from the centre.
        return radius() - itemRadius() * 1.1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        // Nothing is drawn until layout gives the view a size.
        if (r <= 0) return;
        canvas.drawCircle(cx, cy, r, wheelPaint);
        int n = count();
        if (n == 0) return;
        float ir = itemRadius(), dist = itemDistance();
        double sel = Math.toRadians(SELECTION_ANGLE);
        // The highlight disc stays fixed at the top while the items turn under it.
        canvas.drawCircle(cx + (float) (dist * Math.cos(sel)), cy + (float) (dist * Math.sin(sel)), ir, selectionPaint);
        for (int p = 0; p < n; p++) {
            float d = slotOffset(p);
            // Only half a turn either side of the top is drawn, so with more than 12 items the
            // others wait off the wheel instead of overlapping.
            if (Math.abs(d) >= SLOTS / 2f) continue;
            double a = Math.toRadians(SELECTION_ANGLE + d * STEP);
            float x = cx + (float) (dist * Math.cos(a)), y = cy + (float) (dist * Math.sin(a));
            TextDrawable item = drawable(p);
            item.setBounds((int) (x - ir), (int) (y - ir), (int) (x + ir), (int) (y + ir));
            // Fades with distance from the top: an item 3 slots away gets 200 - 70 = 130, and one
            // almost 6 away gets about 60.
            item.setAlpha(p == selectedPosition ? 255 : (int) (200 - 140 * Math.abs(d) / (SLOTS / 2f)));
            item.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on when the view is disabled or empty.
        if (!isEnabled() || count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastAngle = angleAt(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Stops a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) moved = true;
                float angle = angleAt(event.getX(), event.getY());
                float delta = angle - lastAngle;
                // atan2 jumps from +180 to -180 on the left side; this unwraps it, so moving from
                // 170 to -170 counts as +20, not -340.
                if (delta > 180) delta -= 360;
                if (delta < -180) delta += 360;
                // Updated even before the slop is passed, so the turn counts from where the drag
                // was recognised, not from the down point.
                lastAngle = angle;
                if (moved) {
                    // A clockwise drag lowers offset, which raises every item's slotOffset and
                    // turns the items clockwise with the finger.
                    offset -= delta / STEP;
                    updateSelection();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) settleOnNearest();
                else itemClicked(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleOnNearest();
                return true;
        }
        return false;
    }

    private void itemClicked(float x, float y) {
        // Runs the view's own click handling, which accessibility relies on, before the item hit
        // test.
        performClick();
        if (clickListener == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, ir = itemRadius(), dist = itemDistance();
        for (int p = 0; p < count(); p++) {
            float d = slotOffset(p);
            if (Math.abs(d) >= SLOTS / 2f) continue;
            double a = Math.toRadians(SELECTION_ANGLE + d * STEP);
            // Uses the same geometry as onDraw; the first item whose disc contains the tap wins.
            if (Math.hypot(x - (cx + dist * Math.cos(a)), y - (cy + dist * Math.sin(a))) <= ir) {
                clickListener.onWheelItemClick(this, p, p == selectedPosition, drawable(p));
                return;
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settleOnNearest() {
        // Nearest whole slot, so 4.6 settles to 5.
        float target = Math.round(offset);
        settle = ValueAnimator.ofFloat(offset, target);
        settle.setDuration(150);
        settle.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            updateSelection();
            invalidate();
        });
        settle.addListener(new AnimatorListenerAdapter() {
            // cancel() also calls onAnimationEnd, so this flag stops a cancelled settle from
            // snapping and reporting.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                // Brings offset back into [0, n) so that repeated turns one way do not grow it
                // without bound; -1 with 5 items becomes 4.
                offset = mod(Math.round(target), count());
                updateSelection();
                invalidate();
                if (finishListener != null && selectedPosition >= 0) {
                    finishListener.onItemSelectFinish(WheelView.this, drawable(selectedPosition), selectedPosition);
                }
            }
        });
        settle.start();
    }

    private void updateSelection() {
        int n = count();
        if (n == 0) return;
        // Reports only when the rounded item changes, so during a drag the listener fires as each
        // item passes the halfway point.
        int p = mod(Math.round(offset), n);
        if (p != selectedPosition) {
            selectedPosition = p;
            if (selectListener != null) selectListener.onWheelItemSelected(this, drawable(p), p);
        }
    }

    /** How many slots item [p] sits clockwise of the selection slot, in [-n/2, n/2). */
    private float slotOffset(int p) {
        int n = count();
        // Java's float % keeps the dividend's sign, hence both corrections: n = 5, offset = 4.2
        // and p = 0 give -4.2, then +5 gives 0.8.
        float d = (p - offset) % n;
        if (d < -n / 2f) d += n;
        if (d >= n / 2f) d -= n;
        return d;
    }

    private TextDrawable drawable(int position) {
        TextDrawable d = drawables.get(position);
        if (d == null) {
            d = adapter.getDrawable(position);
            drawables.put(position, d);
        }
        return d;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private float angleAt(float x, float y) {
        // Degrees in (-180, 180] around the view's centre, measured from the right and clockwise
        // on screen.
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    private static int mod(int value, int n) {
        // Adding n before the second % turns Java's negative remainders positive: mod(-1, 12) is
        // 11.
        return ((value % n) + n) % n;
    }
}
