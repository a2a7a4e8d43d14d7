// Stand-in for SlideView (ng.max.slideview, served by no registry here): a slide-to-confirm bar.
// A round button at the left is dragged along a track; released at the far end it calls the
// OnSlideCompleteListener, and it always springs back. The centred label is getTextView().
// Colours: layout attributes "sv_slideBackgroundColor" (track) and "sv_buttonBackgroundColor"
// (button), defaults indigo and white.
package ng.max.slideview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import stubs.views.Attrs;

public class SlideView extends FrameLayout {
    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView view);
    }

    private final TextView mTextView;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private final float mInset;
    private OnSlideCompleteListener mListener;
    private float mOffset;
    private float mDownX;
    private float mDownOffset;
    private boolean mDragging;
    private ValueAnimator mReturn;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mInset = 4 * density;
        // This stub reads only the two colour attributes from the layout. The library's view also
        // takes other attributes, such as sv_slideText and sv_buttonImage, and this stub ignores
        // them.
        mTrackPaint.setColor(Attrs.color(context, attrs, "sv_slideBackgroundColor", Color.rgb(0x38, 0x56, 0xb4)));
        mButtonPaint.setColor(Attrs.color(context, attrs, "sv_buttonBackgroundColor", Color.WHITE));
        mArrowPaint.setColor(mTrackPaint.getColor());
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setStrokeWidth(2.5f * density);
        mArrowPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The label shown on the track. */
    public TextView getTextView() {
        return mTextView;
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (56 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float buttonSize() {
        return Math.max(0f, getHeight() - 2 * mInset);
    }

    private float maxOffset() {
        return Math.max(0f, getWidth() - 2 * mInset - buttonSize());
    }

    private void setOffset(float offset) {
        mOffset = Math.max(0f, Math.min(maxOffset(), offset));
        float max = maxOffset();
        mTextView.setAlpha(max == 0f ? 1f : 1f - mOffset / max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        mTrack.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(mTrack, h / 2f, h / 2f, mTrackPaint);
        float size = buttonSize();
        float cx = mInset + mOffset + size / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, size / 2f, mButtonPaint);
        float a = size / 6f;
        Path arrow = new Path();
        arrow.moveTo(cx - a / 2f, cy - a);
        arrow.lineTo(cx + a / 2f, cy);
        arrow.lineTo(cx - a / 2f, cy + a);
        canvas.drawPath(arrow, mArrowPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && ev.getActionMasked() == MotionEvent.ACTION_DOWN && onButton(ev.getX());
    }

    private boolean onButton(float x) {
        return x >= mInset + mOffset && x <= mInset + mOffset + buttonSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onButton(ev.getX())) {
                    return false;
                }
                if (mReturn != null) {
                    mReturn.cancel();
                }
                mDragging = true;
                mDownX = ev.getX();
                mDownOffset = mOffset;
                disallowParentIntercept();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    setOffset(mDownOffset + ev.getX() - mDownX);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                boolean completed = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && maxOffset() > 0f && mOffset >= maxOffset() - mInset;
                if (completed && mListener != null) {
                    mListener.onSlideComplete(this);
                }
                springBack();
                return true;
            default:
                return mDragging;
        }
    }

    private void springBack() {
        mReturn = ValueAnimator.ofFloat(mOffset, 0f);
        mReturn.setDuration(250);
        mReturn.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        mReturn.start();
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
