// Stand-in for DecoView (com.hookedonplay:decoviewlib, served by no registry here). The app only
// places DecoView in layouts (no series or events are added from code), so this view draws the
// empty track ring that series arcs would run on.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DecoView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(Color.argb(0x55, 0xff, 0xff, 0xff));
        mTrackPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(w, h) / 2f - mTrackPaint.getStrokeWidth() / 2f;
        if (r > 0) {
            canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, r, mTrackPaint);
        }
    }
}
