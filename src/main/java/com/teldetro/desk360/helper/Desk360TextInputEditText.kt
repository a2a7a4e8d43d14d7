/*
 * Edit field whose text, hint and background colours come from currentTheme at construction. For
 * "light" it uses black text on white with a "#2b2b2b" hint; otherwise it uses white text on
 * "#2b2b2b" with a "#8a8a8a" hint. The two branches call the setters in a different order, which
 * has no effect because each setter changes an independent property.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class Desk360TextInputEditText : TextInputEditText {
    constructor(context: Context) : super(context) {
        if (Desk360Constants.currentTheme == "light") {
            setTextColor(Color.BLACK)
            // setBackgroundColor replaces whatever background drawable super applied from the
            // style or from XML, in both branches.
            setBackgroundColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#2b2b2b"))
        }
        else {
            setHintTextColor(Color.parseColor("#8a8a8a"))
            setBackgroundColor(Color.parseColor("#2b2b2b"))
            setTextColor(Color.WHITE)
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#2b2b2b"))
        }
        else {
            setHintTextColor(Color.parseColor("#8a8a8a"))
            setBackgroundColor(Color.parseColor("#2b2b2b"))
            setTextColor(Color.WHITE)
        }
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        if (Desk360Constants.currentTheme == "light") {
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#2b2b2b"))
        }
        else {
            setHintTextColor(Color.parseColor("#8a8a8a"))
            setBackgroundColor(Color.parseColor("#2b2b2b"))
            setTextColor(Color.WHITE)
        }
    }

}
