/*
 * A text view that, unless shown in the layout editor, takes the extra-bold typeface that AppFonts
 * loads once and caches.
 */
package com.selvolor.sleeptic.helper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView in the app's extra-bold font (asset [AppFonts.EXTRABOLD]).
 */
class TextViewExtrabold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        AppFonts.apply(this, AppFonts.EXTRABOLD)
    }
}
