/*
 * Builds a bordered, rounded button container whose look comes from create_screen in
 * Desk360Constants.currentType. Each constructor fills one GradientDrawable with a fill color and
 * a border, may add elevation, sets a corner radius chosen by button_style_id, and then installs
 * the drawable as the background. All three constructors run the same steps. convertDpToPixel
 * turns the dp radii into pixels for the current screen.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldetro.desk360.helper.Desk360Constants

class Desk360CreateScreenButton : ConstraintLayout {

    /**
     * Kotlin runs this initializer after the super call and before each secondary constructor
     * body, so the drawable already exists when the bodies configure it. Each view gets its own
     * instance.
     */
    private val gradientDrawable = GradientDrawable()

    constructor(context: Context) : super(context) {
        gradientDrawable.setColor(Color.parseColor(Desk360Constants.currentType?.data?.create_screen?.button_background_color))
        // Color.parseColor needs a color string such as "#RRGGBB". The stroke width of 2 is in
        // pixels, not dp, so it does not scale with screen density.
        gradientDrawable.setStroke(2, Color.parseColor(Desk360Constants.currentType?.data?.create_screen?.button_border_color))

        // Elevation needs API 21 (LOLLIPOP). The flag must be exactly true, so a null or false
        // value keeps the default elevation. The value 20F is in pixels.
        if (Desk360Constants.currentType?.data?.create_screen?.button_shadow_is_hidden == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 20F
        }

        // Styles 1 to 4 map to 28, 10, 2 and 0 dp. A null or unknown id, for example 7, falls back
        // to the 28dp radius of style 1.
        when (Desk360Constants.currentType?.data?.create_screen?.button_style_id) {
            1 -> gradientDrawable.cornerRadius = convertDpToPixel(28F, context)
            2 -> gradientDrawable.cornerRadius = convertDpToPixel(10F, context)
            3 -> gradientDrawable.cornerRadius = convertDpToPixel(2F, context)
            4 -> gradientDrawable.cornerRadius = convertDpToPixel(0F, context)
            else -> gradientDrawable.cornerRadius = convertDpToPixel(28F, context)
        }

        background = gradientDrawable

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gradientDrawable.setColor(Color.parseColor(Desk360Constants.currentType?.data?.create_screen?.button_background_color))
        gradientDrawable.setStroke(2, Color.parseColor(Desk360Constants.currentType?.data?.create_screen?.button_border_color))

        if (Desk360Constants.currentType?.data?.create_screen?.button_shadow_is_hidden == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 20F
        }

        when (Desk360Constants.currentType?.data?.create_screen?.button_style_id) {
            1 -> gradientDrawable.cornerRadius = convertDpToPixel(28F, context)
            2 -> gradientDrawable.cornerRadius = convertDpToPixel(10F, context)
            3 -> gradientDrawable.cornerRadius = convertDpToPixel(2F, context)
            4 -> gradientDrawable.cornerRadius = convertDpToPixel(0F, context)
            else -> gradientDrawable.cornerRadius = convertDpToPixel(28F, context)
        }

        // In the XML constructors, this replaces any background that super applied from the layout
        // attributes.
        background = gradientDrawable
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        gradientDrawable.setColor(Color.parseColor(Desk360Constants.currentType?.data?.create_screen?.button_background_color))
        gradientDrawable.setStroke(2, Color.parseColor(Desk360Constants.currentType?.data?.create_screen?.button_border_color))

        if (Desk360Constants.currentType?.data?.create_screen?.button_shadow_is_hidden == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 20F
        }

        when (Desk360Constants.currentType?.data?.create_screen?.button_style_id) {
            1 -> gradientDrawable.cornerRadius = convertDpToPixel(28F, context)
            2 -> gradientDrawable.cornerRadius = convertDpToPixel(10F, context)
            3 -> gradientDrawable.cornerRadius = convertDpToPixel(2F, context)
            4 -> gradientDrawable.cornerRadius = convertDpToPixel(0F, context)
            else -> gradientDrawable.cornerRadius = convertDpToPixel(28F, context)
        }

        background = gradientDrawable

    }

    /**
     * Scales by densityDpi/160, since 160 dpi is the baseline where 1dp equals 1px. For example,
     * 28dp on a 480 dpi screen gives 28 * (480/160) = 84px, and 10dp on a 240 dpi screen gives
     * 15px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }
}
