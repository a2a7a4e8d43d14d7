/*
 * Paints a fixed string with an anti-aliased white paint. draw() resizes the shared paint to the
 * current bounds on every call. The intrinsic size is measured at the 20sp default, so each path
 * sets the text size itself before using the paint.
 */
package com.selvolor.sleeptic.helper.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One line of white text centred in its bounds; the text is sized to the bounds' height (or 20sp
 * when the bounds are empty).
 */
public class TextDrawable extends android.graphics.drawable.Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 20sp converted to pixels for this display; used when the bounds are empty and for the
     * intrinsic size.
     */
    private final float defaultTextSize;

    public TextDrawable(String text, Context context) {
        this.text = text == null ? "" : text;
        defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(defaultTextSize);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // The text size is half the bounds' height, so bounds 80 px tall give 40 px text.
        paint.setTextSize(b.isEmpty() ? defaultTextSize : b.height() * 0.5f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this moves the baseline down by half the glyph box to centre it:
        // ascent -18 and descent 5 put the baseline 6.5 px below the centre.
        float baseline = b.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, b.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // draw() may have left the paint at a size taken from the bounds, so the default is
        // restored before measuring.
        paint.setTextSize(defaultTextSize);
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        paint.setTextSize(defaultTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Alpha and anti-aliased edges leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
