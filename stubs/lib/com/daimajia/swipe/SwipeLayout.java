// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library, served by no registry here):
// a FrameLayout whose last child (the surface) is dragged sideways to reveal a bottom view (the one
// given to addDrag, else the first child). Released past half the bottom view's width it opens,
// otherwise it closes; listeners hear when it opens and closes.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    /**
     * Only left and right edges exist here; the library also offers Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    /** LayDown: the bottom view stays put under the surface; PullOut: it slides in beside it. */
    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    /**
     * This listener has four callbacks and lacks the library's onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private ShowMode mShowMode = ShowMode.PullOut;
    private DragEdge mDragEdge = DragEdge.Right;
    private View mBottomView;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    /** Surface offset in pixels: negative for the right edge, positive for the left one. */
    private float mOffset;
    private Status mStatus = Status.Close;
    private ValueAnimator mAnimator;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode != null ? mode : ShowMode.PullOut;
        requestLayout();
    }

    /** The given child is revealed by dragging the surface away from that edge. */
    public void addDrag(DragEdge edge, View bottom) {
        // Each call replaces the previous edge and view, so only one edge is ever active, whereas
        // the library keeps a separate bottom view for each edge added.
        mDragEdge = edge != null ? edge : DragEdge.Right;
        mBottomView = bottom;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        mListeners.remove(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        if (mBottomView != null && mBottomView.getParent() == this) {
            return mBottomView;
        }
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        return mStatus;
    }

    private float openOffset() {
        View bottom = getBottomView();
        float width = bottom == null ? 0f : bottom.getWidth();
        return mDragEdge == DragEdge.Right ? -width : width;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(openOffset(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(0f, smooth);
    }

    private void moveTo(final float target, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        boolean opening = target != 0f;
        if (opening && mStatus != Status.Open) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onStartOpen(this);
            }
        } else if (!opening && mStatus != Status.Close) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onStartClose(this);
            }
        }
        if (!smooth || getWidth() == 0 || mOffset == target) {
            setOffset(target);
            settle(opening);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    settle(target != 0f);
                }
            }
        });
        mAnimator.start();
    }

    private void settle(boolean open) {
        Status status = open ? Status.Open : Status.Close;
        if (status == mStatus) {
            return;
        }
        mStatus = status;
        for (SwipeListener l : new ArrayList<>(mListeners)) {
            if (open) {
                l.onOpen(this);
            } else {
                l.onClose(this);
            }
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        placeChildren();
        if (mStatus != Status.Middle && offset != 0f && offset != openOffset()) {
            mStatus = Status.Middle;
        }
    }

    /** Positions the surface at the offset and the bottom view according to the show mode. */
    private void placeChildren() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(mOffset);
        if (bottom != null && bottom != surface) {
            float base = mDragEdge == DragEdge.Right ? getWidth() - bottom.getRight() : -bottom.getLeft();
            if (mShowMode == ShowMode.PullOut) {
                // The bottom view sits just outside the surface's edge and moves with it.
                float outside = mDragEdge == DragEdge.Right ? bottom.getWidth() : -bottom.getWidth();
                bottom.setTranslationX(base + outside + mOffset);
            } else {
                bottom.setTranslationX(base);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mStatus == Status.Open) {
            mOffset = openOffset();
        }
        placeChildren();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mOffset;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    disallowParentIntercept();
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float full = openOffset();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mOffset;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    disallowParentIntercept();
                    cancelPress(ev);
                }
                if (!mDragging) {
                    return super.onTouchEvent(ev) || true;
                }
                float offset = mStartOffset + ev.getX() - mDownX;
                offset = full < 0 ? Math.max(full, Math.min(0f, offset)) : Math.min(full, Math.max(0f, offset));
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return super.onTouchEvent(ev) || true;
                }
                mDragging = false;
                cancelPress(ev);
                // Only the distance decides here; fling speed is ignored, whereas the library also
                // opens or closes on a fast enough release in either direction.
                if (full != 0f && mOffset / full > 0.5f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Ends a pending click or long click once the touch became a drag. */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
