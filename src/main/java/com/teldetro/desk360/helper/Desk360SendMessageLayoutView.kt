/*
 * LinearLayout whose background is fixed at construction from currentTheme: white for "light" and
 * otherwise "#3b3b3b". That dark value differs from the "#2b2b2b" used by Desk360ConstraintLayout
 * and Desk360RecyclerView. The styling runs after super, so it overrides any background set in
 * XML, and the theme is not checked again later.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

class Desk360SendMessageLayoutView : LinearLayout {

    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
        }
        else {
            setBackgroundColor(Color.parseColor("#3b3b3b"))
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.WHITE)
        }
        else {
            setBackgroundColor(Color.parseColor("#3b3b3b"))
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
            setBackgroundColor(Color.parseColor("#3b3b3b"))
        }
    }
}
