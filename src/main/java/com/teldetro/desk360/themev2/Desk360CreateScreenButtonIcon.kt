/*
 * Shows or hides an ImageView according to create_screen.button_icon_is_hidden in
 * Desk360Constants.currentType, checked once in each of three constructors that all apply the same
 * rule.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.teldetro.desk360.helper.Desk360Constants

class Desk360CreateScreenButtonIcon : ImageView {
    constructor(context: Context) : super(context) {
        // The icon is shown when the config flag is true
        if (Desk360Constants.currentType?.data?.create_screen?.button_icon_is_hidden == true) {
            visibility = View.VISIBLE
        } else {
            // A null or false flag, including a missing currentType, ends here. INVISIBLE keeps
            // the icon's layout space, so the other button contents do not shift.
            visibility = View.INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentType?.data?.create_screen?.button_icon_is_hidden == true) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentType?.data?.create_screen?.button_icon_is_hidden == true) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }
}
