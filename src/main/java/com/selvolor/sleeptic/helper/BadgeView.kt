package com.selvolor.sleeptic.helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small badge laid over a corner of a target view. The target is wrapped in a FrameLayout at
 * its place in its parent (or, when the target is itself a FrameLayout, the badge goes inside it).
 * The badge starts hidden; [show], [hide] and [toggle] change that.
 */
class BadgeView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    target: View?
) : AppCompatTextView(context, attrs, defStyle) {

    private var badgeShown = false
    private var horizontalMargin = 0
    private var verticalMargin = 0
    private var position = POSITION_TOP_RIGHT

    init {
        visibility = View.GONE
        if (target != null) applyTo(target)
    }

    private fun applyTo(target: View) {
        val badgeParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        when {
            target is FrameLayout -> target.addView(this, badgeParams)
            target.parent is ViewGroup -> {
                val parent = target.parent as ViewGroup
                val index = parent.indexOfChild(target)
                val targetParams = target.layoutParams
                parent.removeView(target)
                val container = FrameLayout(context)
                parent.addView(container, index, targetParams)
                container.addView(target)
                container.addView(this, badgeParams)
            }
        }
        applyLayout()
    }

    /** Margins in pixels from the badge's corner of the target. */
    fun setBadgeMargin(horizontal: Int, vertical: Int) {
        horizontalMargin = horizontal
        verticalMargin = vertical
        applyLayout()
    }

    fun setBadgePosition(position: Int) {
        this.position = position
        applyLayout()
    }

    private fun applyLayout() {
        val params = layoutParams as? FrameLayout.LayoutParams ?: return
        // The top-right corner is the only position the app uses.
        if (position == POSITION_TOP_RIGHT) params.gravity = Gravity.TOP or Gravity.END
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        layoutParams = params
    }

    fun show() = show(null)

    fun hide() = hide(null)

    /** Shows a hidden badge with [animIn], or hides a shown one with [animOut]; null means none. */
    fun toggle(animIn: Animation?, animOut: Animation?) {
        if (badgeShown) hide(animOut) else show(animIn)
    }

    private fun show(anim: Animation?) {
        visibility = View.VISIBLE
        if (anim != null) startAnimation(anim)
        badgeShown = true
    }

    private fun hide(anim: Animation?) {
        if (anim != null) startAnimation(anim)
        visibility = View.GONE
        badgeShown = false
    }

    companion object {
        const val POSITION_TOP_RIGHT = 2
    }
}
