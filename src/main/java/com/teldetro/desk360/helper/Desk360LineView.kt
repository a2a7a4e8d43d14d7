/*
 * TextView used as a divider line, whose background colour is chosen from currentTheme when it is
 * constructed. Any theme value other than "light" takes the second colour. Both values are
 * eight-digit strings, which Color.parseColor reads as alpha followed by red, green and blue. The
 * colour is never re-read after construction.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

class Desk360LineView : TextView{

    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.parseColor("#1F000000"))
        }
        else {
            setBackgroundColor(Color.parseColor("#1FA0A0A0"))
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.parseColor("#1F000000"))
        }
        else {
            setBackgroundColor(Color.parseColor("#1FA0A0A0"))
        }
    }
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.parseColor("#1F000000"))
        }
        else {
            setBackgroundColor(Color.parseColor("#1FA0A0A0"))
        }
    }

}
