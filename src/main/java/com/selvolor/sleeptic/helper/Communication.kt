/*
 * Groups the callback interfaces that components implement to report navigation, form errors,
 * ratings, timers, category clicks and sound events back to their host.
 */
package com.selvolor.sleeptic.helper

import com.selvolor.sleeptic.view.fragment.RateDialogFragment

class Communication {
    interface Navigator {
        fun onNavigate(shouldUserSeeIntro: Boolean, shouldUserSeeLandingPage: Boolean, showAlert: Boolean)
    }

    interface Form {
        fun onError(message: String)
    }

    interface Rate {
        fun onLowRate(fragment: RateDialogFragment)
    }

    interface CountDownTimerListener {
        fun onFinished()
    }


    interface CategoryListener {
        fun onCategoryClicked(categoryId: Int, title: String)
    }

    interface RatePopup {
        fun showRatePopup(shouldRate: Boolean)
    }

    interface SoundListener {
        fun onMixerPlayButtonChanged(isPlaying: Boolean)
    }

    /**
     * AudioCacheTask calls onDownloaded after every attempt, successful or not, and passes the
     * string the task was run with.
     */
    interface Sound {

        fun onDownloaded(soundPath: String)
    }
}
