package com.selvolor.sleeptic.helper

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView in the app's regular font (asset [AppFonts.REGULAR]).
 */
class TextViewRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        AppFonts.apply(this, AppFonts.REGULAR)
    }
}

/**
 * Loads the app's fonts from the assets once each. A font that is missing or unreadable leaves
 * the view in its default typeface.
 */
internal object AppFonts {
    const val REGULAR = "ProximaNova-Regular.otf"
    const val BOLD = "ProximaNova-Bold.otf"
    const val EXTRABOLD = "ProximaNova-Extrabold.otf"

    private val cache = HashMap<String, Typeface?>()

    fun apply(view: AppCompatTextView, asset: String) {
        if (view.isInEditMode) return
        val typeface = synchronized(cache) {
            if (!cache.containsKey(asset)) {
                cache[asset] = try {
                    Typeface.createFromAsset(view.context.applicationContext.assets, asset)
                } catch (e: RuntimeException) {
                    null
                }
            }
            cache[asset]
        }
        if (typeface != null) view.typeface = typeface
    }
}
