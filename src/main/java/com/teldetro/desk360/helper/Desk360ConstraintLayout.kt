/*
 * Constraint layout whose background is set once, at construction, from
 * Desk360Constants.currentTheme: white for "light" and "#2b2b2b" for any other value. All three
 * constructors repeat the same check, so whichever one XML inflation or code calls gives the same
 * result. A later change to the theme does not restyle an instance that already exists.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class Desk360ConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }

}
