/*
 * Runs view animations: a horizontal slide of a pager layout driven by ObjectAnimator, and enter
 * and exit animations loaded from anim resources. The exit variant reports completion through an
 * AresGenericInterface callback with a null argument once the animation ends, so callers can wait
 * for it before continuing. The companion exposes a shared instance that is created on first
 * access.
 */
package com.selvolor.sleeptic.helper

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.selvolor.sleeptic.R

class AnimationHelper {
    fun startPagerSlideAnim(pagerLayout: RelativeLayout) {
        // Animates translationX in pixels from 2000 to 0, so the layout slides in from the right
        // to its resting position over 2000 ms.
        val animation1 = ObjectAnimator.ofFloat(pagerLayout, "translationX", 2000f, 0f)
        animation1.setDuration(2000)
        animation1.setInterpolator(AccelerateDecelerateInterpolator())
        animation1.start()
    }

    fun showExitAnim(context: Context, rootView: View, listener: AresGenericInterface<*>) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.fragment_exit)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // A star-projected listener cannot have onAction called on it, so the unchecked
                // cast to Any? allows null to be passed.
                @Suppress("UNCHECKED_CAST")
                (listener as AresGenericInterface<Any?>).onAction(null)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        rootView.startAnimation(animation)
    }

    fun showStartAnim(context: Context, rootView: View) {
        rootView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fragment_enter))
    }

    companion object {
        private var Instance: AnimationHelper? = null
        val instance: AnimationHelper
            get() {
                // The first read creates the helper, and later reads return the same object.
                if (Instance == null) {
                    Instance = AnimationHelper()
                }
                return Instance!!
            }
    }
}
