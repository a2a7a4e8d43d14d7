/*
 * Wraps the MoPub SDK as a mediation provider behind MediationFactoryManager. Initializing the SDK
 * with the provider token leads to requestInterstitial, which builds one interstitial and loads
 * it. Listener callbacks become EventBus events tagged with MediationEvent codes. Dismissal
 * records the time and clears Pulpo.firstAdTime, and show reads both to throttle ads. Loading and
 * showing run on the main dispatcher, and the single interstitial field is shared by all calls.
 */
package com.lannevex.pulpo.manager

import admost.sdk.listener.AdMostAdListener

import android.app.Activity
import android.util.Log

import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.lannevex.pulpo.Pulpo
import com.lannevex.pulpo.models.MediationEvent
import com.lannevex.pulpo.utils.PulpoProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import manager.eventbus.EventBus
import manager.eventbus.EventModel

object MopubMediation : MediationFactoryManager {
    /**
     * Set by requestInterstitial; calling loadAd before that throws
     * UninitializedPropertyAccessException, and show before that does nothing.
     */
    private lateinit var moPubInterstitial: MoPubInterstitial
    override fun initMediation(activity: Activity, providerToken: String){
        val configuration = SdkConfiguration.Builder(providerToken).build()
        MoPub.initializeSdk(activity, configuration, object : SdkInitializationListener {
            override fun onInitializationFinished() {
                Log.d("MOPUBSTATUS:", "Initialization Correct")
                // The provider token is reused as the ad unit id, so the first interstitial loads
                // as soon as the SDK is ready.
                requestInterstitial(activity, providerToken, "")
            }
        })
    }

    override fun requestInterstitial(activity: Activity, adId: String, action: String){
        // Replaces any earlier interstitial, so later loadAd and show calls act on this one.
        moPubInterstitial = MoPubInterstitial(activity, adId)
        moPubInterstitial.setInterstitialAdListener(mopubListener(action))
        loadAd()
    }

    override fun mopubListener(action: String): MoPubInterstitial.InterstitialAdListener{
        return object: MoPubInterstitial.InterstitialAdListener{
            override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
                Log.d("MOPUBSTATUS:", "On Loaded :")
                EventBus.publish(EventModel(MediationEvent.AD_LOADED.value, "On Loaded"))
            }

            override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
                Log.d("MOPUBSTATUS:", "On Shown :")
                EventBus.publish(EventModel(MediationEvent.AD_SHOWED.value, "On Shown"))
            }

            override fun onInterstitialFailed(
                interstitial: MoPubInterstitial?,
                errorCode: MoPubErrorCode?
            ) {
                Log.d("MOPUBSTATUS:", "On Failed :" + errorCode?.name.toString())
                // A null error code becomes the string "null", since toString is called on the
                // null result of the safe call.
                EventBus.publish(EventModel(MediationEvent.AD_FAILED.value, errorCode?.name.toString()))
            }

            override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
                Log.d("MOPUBSTATUS:", "On Dismissed :")
                EventBus.publish(EventModel(MediationEvent.AD_CLOSED.value, "Ad Closed"))
                // This timestamp starts the adInterval wait that show checks before the next ad.
                Pulpo.lastAdTime = System.currentTimeMillis()
                Pulpo.firstAdTime = false
            }

            override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
                Log.d("MOPUBSTATUS:", "On Clicked :")
                EventBus.publish(EventModel(MediationEvent.AD_CLICKED.value, "Ad Clicked"))
            }
        }
    }

    override fun loadAd(){
        // Only queues the load on the main thread, so loadAd returns before loading begins.
        GlobalScope.launch(Dispatchers.Main) {
            moPubInterstitial.load()
        }
    }

    /**
     * Times are compared against System.currentTimeMillis, so delayTime and adInterval must be in
     * milliseconds. For example, with lastAdTime 1000, adInterval 30000 and the time now 20000,
     * 31000 is not less than 20000, so a later ad is skipped without any event.
     */
    override fun show(tag: String){
            // Wait the initial delay before the first ad, and the ad interval between later ones
            if ((Pulpo.firstAdTime && Pulpo.lastAdTime+Pulpo.delayTime < System.currentTimeMillis()) || (!Pulpo.firstAdTime && Pulpo.lastAdTime+Pulpo.adInterval < System.currentTimeMillis())) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Returns quietly if requestInterstitial has not yet run, since the
                    // interstitial field is still unset.
                    if (!::moPubInterstitial.isInitialized) return@launch
                    // The tag is set as the keywords on every show, replacing the previous value.
                    moPubInterstitial.setKeywords(tag)
                    moPubInterstitial.show()
                }
            }

    }

    override fun getProvider(): PulpoProvider {
        return PulpoProvider.MOPUB
    }
    override fun isReady(): Boolean {
        TODO("Not yet implemented")
    }

    override fun admostListener(action: String): AdMostAdListener? {
       return null
    }


}
