/*
 * Shows or hides the empty-list button's icon from the theme's first-screen flag, once at
 * construction. All three constructors apply the same rule.
 */
package com.teldetro.desk360.themev2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.teldetro.desk360.helper.Desk360Constants

class Desk360TicketListEmptyButtonIcon : ImageView {

    constructor(context: Context) : super(context) {
        // Only an explicit true hides the icon. False, a null flag or a missing theme all leave it
        // visible.
        if (Desk360Constants.currentType?.data?.first_screen?.button_icon_is_hidden != true) {
            visibility = View.VISIBLE
        } else {
            // Unlike GONE, INVISIBLE still reserves the icon's space in the layout.
            visibility = View.INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentType?.data?.first_screen?.button_icon_is_hidden != true) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentType?.data?.first_screen?.button_icon_is_hidden != true) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
    }
}
