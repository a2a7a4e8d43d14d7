/*
 * Serves as the provider for the none type: getProvider reports NONE, the init, request, load and
 * show methods do nothing, and both listener getters return null.
 */
package com.lannevex.pulpo.manager

import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import com.mopub.mobileads.MoPubInterstitial
import com.lannevex.pulpo.utils.PulpoProvider

object DefaultMediation : MediationFactoryManager {
    override fun getProvider(): PulpoProvider {
        return PulpoProvider.NONE
    }

    override fun isReady(): Boolean {
        TODO("Not yet implemented")
    }

    override fun initMediation(activity: Activity, providerToken: String) {

    }

    override fun requestInterstitial(activity: Activity, adId: String, action: String) {

    }

    override fun admostListener(action: String): AdMostAdListener? {
        return null
    }

    override fun mopubListener(action: String): MoPubInterstitial.InterstitialAdListener? {
        return null
    }


    override fun loadAd() {

    }

    /**
     * Pulpo.showAd reaches this when the config names no ad provider, so showing becomes a no-op.
     */
    override fun show(tag: String) {

    }

}
