/*
 * Builds the background of the empty-list button from the current theme's first-screen settings:
 * fill colour, border colour and a corner radius chosen by style id. Each of the three
 * constructors runs the same steps and ends by setting the finished drawable as the view's
 * background. The theme must already be in Desk360Constants.currentType when the view is created,
 * because these values are read only once, during construction.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldetro.desk360.helper.Desk360Constants

class Desk360TicketListEmptyButton : ConstraintLayout {
    /**
     * One drawable per view. Whichever constructor runs colours and shapes it before assigning it
     * as the background.
     */
    private val gradientDrawable: GradientDrawable = GradientDrawable()

    constructor(context: Context) : super(context) {
        // Color.parseColor throws if this string is not a parseable color.
        gradientDrawable.setColor(Color.parseColor(Desk360Constants.currentType?.data?.first_screen?.button_background_color))
        // setStroke takes a width in pixels, not dp, so the border is 2 px at any screen density.
        gradientDrawable.setStroke(2, Color.parseColor(Desk360Constants.currentType?.data?.first_screen?.button_border_color))
        // Style ids 1 to 4 give radii of 28, 10, 2 and 0 dp. Any other id, or a null from a
        // missing theme, falls through to 28 dp, the same as style 1.
        when (Desk360Constants.currentType?.data?.first_screen?.button_style_id) {
            1 -> gradientDrawable.setCornerRadius(convertDpToPixel(28F, context))
            2 -> gradientDrawable.setCornerRadius(convertDpToPixel(10F, context))
            3 -> gradientDrawable.setCornerRadius(convertDpToPixel(2F, context))
            4 -> gradientDrawable.setCornerRadius(convertDpToPixel(0F, context))
            else -> gradientDrawable.setCornerRadius(convertDpToPixel(28F, context))
        }
        // Assigned only once colour, stroke and radius are all set.
        background = gradientDrawable
    }

    /**
     * Used when the view is inflated from XML. It applies the same styling as the constructor
     * above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gradientDrawable.setColor(Color.parseColor(Desk360Constants.currentType?.data?.first_screen?.button_background_color))
        gradientDrawable.setStroke(2, Color.parseColor(Desk360Constants.currentType?.data?.first_screen?.button_border_color))
        when (Desk360Constants.currentType?.data?.first_screen?.button_style_id) {
            1 -> gradientDrawable.setCornerRadius(convertDpToPixel(28F, context))
            2 -> gradientDrawable.setCornerRadius(convertDpToPixel(10F, context))
            3 -> gradientDrawable.setCornerRadius(convertDpToPixel(2F, context))
            4 -> gradientDrawable.setCornerRadius(convertDpToPixel(0F, context))
            else -> gradientDrawable.setCornerRadius(convertDpToPixel(28F, context))
        }
        background = gradientDrawable
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        gradientDrawable.setColor(Color.parseColor(Desk360Constants.currentType?.data?.first_screen?.button_background_color))
        gradientDrawable.setStroke(2, Color.parseColor(Desk360Constants.currentType?.data?.first_screen?.button_border_color))
        when (Desk360Constants.currentType?.data?.first_screen?.button_style_id) {
            1 -> gradientDrawable.setCornerRadius(convertDpToPixel(28F, context))
            2 -> gradientDrawable.setCornerRadius(convertDpToPixel(10F, context))
            3 -> gradientDrawable.setCornerRadius(convertDpToPixel(2F, context))
            4 -> gradientDrawable.setCornerRadius(convertDpToPixel(0F, context))
            else -> gradientDrawable.setCornerRadius(convertDpToPixel(28F, context))
        }
        background = gradientDrawable
    }

    /**
     * Scales dp by densityDpi / 160 (DENSITY_DEFAULT). For example, at 480 dpi the factor is 3, so
     * 28 dp becomes 84 px and 10 dp becomes 30 px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
