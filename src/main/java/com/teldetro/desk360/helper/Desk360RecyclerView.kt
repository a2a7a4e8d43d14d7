/*
 * Paints a RecyclerView's background from Desk360Constants.currentTheme when the view is built. It
 * uses white for "light" and otherwise the same "#2b2b2b" that Desk360ConstraintLayout uses. Only
 * the background is set; the adapter, the layout manager and the item views keep their own
 * styling, and the theme is not read again after construction.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class Desk360RecyclerView : RecyclerView {
    constructor(context: Context) : super(context){
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.parseColor("#ffffff"))
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.parseColor("#ffffff"))
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)
    {
        if (Desk360Constants.currentTheme == "light") {
            setBackgroundColor(Color.parseColor("#ffffff"))
        }
        else {
            setBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }
}
