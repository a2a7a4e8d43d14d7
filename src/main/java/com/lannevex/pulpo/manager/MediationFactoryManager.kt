/*
 * Declares the contract each mediation provider object implements, so Pulpo and MediationManager
 * can init, request, load and show interstitials through one activeProvider reference without
 * knowing which network backs it.
 */
package com.lannevex.pulpo.manager

import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import com.mopub.mobileads.MoPubInterstitial
import com.lannevex.pulpo.utils.PulpoProvider

interface MediationFactoryManager {
    fun getProvider(): PulpoProvider
    fun initMediation(activity: Activity, providerToken: String)
    fun requestInterstitial(activity: Activity, adId: String, action: String)
    fun admostListener(action: String): AdMostAdListener?
    fun mopubListener(action: String): MoPubInterstitial.InterstitialAdListener?
    fun loadAd()
    fun show(tag: String = "")
    fun isReady() : Boolean
}
