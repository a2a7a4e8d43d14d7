/*
 * Material text input layout themed from currentTheme in two stages. Before super runs, the
 * context is wrapped in a ContextThemeWrapper carrying a light or dark label style, because the
 * superclass reads its theme attributes while it is being constructed. Kotlin allows no statements
 * before the super call, so the choice is made with an inline if-expression. After construction,
 * the box background and stroke colours are set directly.
 */
package com.teldetro.desk360.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputLayout
import com.teldetro.desk360.R

class Desk360TextInputLayout : TextInputLayout{

    constructor(context: Context) : super(if (Desk360Constants.currentTheme == "light")ContextThemeWrapper(context,R.style.LightTextLabel) else ContextThemeWrapper(context,
        R.style.DarkTextLabel)) {
        if (Desk360Constants.currentTheme == "light") {
            setBoxBackgroundColor(Color.WHITE)
            // In Material's outlined box mode, setBoxStrokeColor sets the stroke colour used while
            // the field is focused; the unfocused stroke still comes from the style.
            setBoxStrokeColor(Color.parseColor("#58b0fa"))
        }
        else {
            setBoxStrokeColor(Color.WHITE)
            setBoxBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }

    /**
     * This is the constructor used when the layout is inflated from XML. Its attrs are resolved
     * against the wrapped, themed context, so the label style and the XML attributes both apply.
     */
    constructor(context: Context, attrs: AttributeSet) : super(if (Desk360Constants.currentTheme == "light")ContextThemeWrapper(context,R.style.LightTextLabel) else ContextThemeWrapper(context,R.style.DarkTextLabel),attrs) {
        if (Desk360Constants.currentTheme == "light") {
            setBoxBackgroundColor(Color.WHITE)
            setBoxStrokeColor(Color.parseColor("#58b0fa"))
        }
        else {
            setBoxStrokeColor(Color.WHITE)
            setBoxBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(
        if (Desk360Constants.currentTheme == "light")
            ContextThemeWrapper(context, R.style.LightTextLabel) else ContextThemeWrapper(context,R.style.DarkTextLabel),
        attrs,
        defStyle) {
        if (Desk360Constants.currentTheme == "light") {
            setBoxBackgroundColor(Color.WHITE)
            setBoxStrokeColor(Color.parseColor("#58b0fa"))
        }
        else {
            setBoxStrokeColor(Color.WHITE)
            setBoxBackgroundColor(Color.parseColor("#2b2b2b"))
        }
    }

}
