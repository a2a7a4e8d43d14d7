// Part of the view stand-ins in stubs/lib (CircleButton, SlideView, AVLoadingIndicatorView,
// PageIndicatorView): reads a colour from a layout's attributes as those libraries' views take it.
package stubs.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public final class Attrs {
    private Attrs() {
    }

    /** The colour of the attribute of that name: a colour resource, a "#rrggbb" text or an int; else the fallback. */
    public static int color(Context context, AttributeSet attrs, String name, int fallback) {
        if (attrs == null) {
            return fallback;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) {
                continue;
            }
            int res = attrs.getAttributeResourceValue(i, 0);
            try {
                if (res != 0) {
                    return context.getResources().getColor(res, context.getTheme());
                }
                return Color.parseColor(attrs.getAttributeValue(i));
            } catch (RuntimeException e) {
                return attrs.getAttributeIntValue(i, fallback);
            }
        }
        return fallback;
    }
}
