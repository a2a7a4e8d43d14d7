// Stand-in for CircleButton (at.markushi:circlebutton, served by no registry here): an ImageView
// drawn over a filled circle of the given colour (layout attribute "cb_color", default indigo),
// darker while pressed; its image is drawn centred on top.
package at.markushi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import stubs.views.Attrs;

public class CircleButton extends ImageView {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor;
    private int mPressedColor;

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setClickable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
        mColor = Attrs.color(context, attrs, "cb_color", Color.rgb(0x3f, 0x51, 0xb5));
        float[] hsv = new float[3];
        Color.colorToHSV(mColor, hsv);
        hsv[2] *= 0.8f;
        mPressedColor = Color.HSVToColor(Color.alpha(mColor), hsv);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCirclePaint.setColor(isPressed() ? mPressedColor : mColor);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mCirclePaint);
        super.onDraw(canvas);
    }
}
