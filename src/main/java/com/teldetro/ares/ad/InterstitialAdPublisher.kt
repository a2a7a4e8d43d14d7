/*
 * Lets an implementing Activity or Fragment load interstitial ads through Pulpo, resolving a
 * Fragment to its host Activity; any other implementer throws on load, and showing delegates
 * straight to Pulpo.
 */
package com.teldetro.ares.ad

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lannevex.pulpo.Pulpo

interface InterstitialAdPublisher {
    fun loadInterstitialAd(action: String) {
        if (this is Activity) {
            Pulpo.loadAd(this, action)
        } else if (this is Fragment) {
            val activity = this.requireActivity()
            Pulpo.loadAd(activity, action)
        } else {
            throw Exception("InterstitialAdPublisher must be either activity or fragment")
        }
    }

    fun showInterstitialAd(action: String) {
        Pulpo.showAd()
    }
}
