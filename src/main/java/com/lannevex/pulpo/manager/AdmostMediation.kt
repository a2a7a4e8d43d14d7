/*
 * Drives AdMost interstitials as one of the mediation providers chosen by MediationManager.
 * initMediation starts the AdMost SDK with the provider token. requestInterstitial then builds an
 * interstitial for an ad unit, attaches a listener tied to the action and starts loading it. The
 * listener republishes AdMost callbacks as MediationEvent messages on the EventBus and, on
 * dismiss, restarts the pacing clock held in Pulpo. show reads that clock to keep a delay before
 * the first ad and an interval between later ads.
 */
package com.lannevex.pulpo.manager

import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import android.util.Log
import com.mopub.mobileads.MoPubInterstitial
import com.lannevex.pulpo.Pulpo
import com.lannevex.pulpo.models.MediationEvent
import com.lannevex.pulpo.utils.PulpoProvider
import manager.eventbus.EventBus
import manager.eventbus.EventModel

object AdmostMediation : MediationFactoryManager {
    override fun getProvider(): PulpoProvider {
        return PulpoProvider.ADMOST
    }

    var mediationAction: String = ""
    var isProviderReady = false
    /**
     * Assigned in requestInterstitial. loadAd reads it, so calling it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var admostInterstitial: AdMostInterstitial
    override fun initMediation(activity: Activity, providerToken: String) {
        // GDPR subject and user consent are both fixed to false for every init, and the init
        // result is only logged.
        val admostConfigurationBuilder = AdMostConfiguration.Builder(activity, providerToken)
        admostConfigurationBuilder.setSubjectToGDPR(false)
        admostConfigurationBuilder.setUserConsent(false)
        AdMost.getInstance().init(admostConfigurationBuilder.build(), object : AdMostInitListener {
            override fun onInitCompleted() {
                Log.d("ADMOSTSTATUS:", "Init Completed")
            }

            override fun onInitFailed(err: Int) {
                Log.d("ADMOSTSTATUS:", err.toString())
            }
        })
    }

    override fun requestInterstitial(activity: Activity, adId: String, action: String) {
        // Each call reassigns the field, so afterwards it refers only to the new interstitial and
        // the listener built for this action.
        admostInterstitial = AdMostInterstitial(activity, adId, null)
        admostInterstitial.setListener(admostListener(action))
        loadAd()
    }

    override fun admostListener(action: String): AdMostAdListener {
        // The action is captured in each message text, so subscribers can tell which action an
        // event belongs to.
        return object : AdMostAdListener {
            override fun onShown(adtag: String?) {
                Log.d("ADMOSTSTATUS:", "On Shown :$adtag")
                EventBus.publish(EventModel(MediationEvent.AD_SHOWED.value, "On Showed : $action"))
            }

            override fun onFail(err: Int) {
                Log.d("ADMOSTSTATUS:", "onFail :$err")
                EventBus.publish(EventModel(MediationEvent.AD_FAILED.value, "On Fail : $action"))
            }

            override fun onComplete(adtag: String?) {
                Log.d("ADMOSTSTATUS:", "On Complete :$adtag")
            }

            override fun onStatusChanged(adtag: Int) {
                Log.d("ADMOSTSTATUS:", "On Status Changed:$adtag")
            }

            override fun onReady(adtag: String?, v: Int) {
                Log.d("ADMOSTSTATUS:", "OnReady:$adtag")
                EventBus.publish(EventModel(MediationEvent.AD_LOADED.value, "On Loaded : $action"))
            }

            override fun onDismiss(adtag: String?) {
                Log.d("ADMOSTSTATUS:", "On Dismiss :$adtag")
                EventBus.publish(EventModel(MediationEvent.AD_CLOSED.value, "On Closed : $action"))
                // Restarting the clock here and clearing firstAdTime switches show from the
                // first-ad delay to the regular adInterval check.
                Pulpo.lastAdTime = System.currentTimeMillis()
                Pulpo.firstAdTime = false
            }

            override fun onClicked(adtag: String?) {
                Log.d("ADMOSTSTATUS:", "clicked")
                EventBus.publish(EventModel(MediationEvent.AD_CLICKED.value, "On Clicked : $action"))
            }
        }
    }

    override fun mopubListener(action: String): MoPubInterstitial.InterstitialAdListener? {
        return null
    }

    /**
     * Shows only when the pacing window has passed and an interstitial exists and is loaded;
     * otherwise nothing is shown and no event is published.
     */
    override fun show(tag: String) {

        if (Pulpo.firstAdTime) {
            // Example: first_ad_time 10 gives delayTime 10000 ms. With lastAdTime set at config
            // time T, a call at T+5000 is skipped and one later than T+10000 can show.
            if (Pulpo.lastAdTime + Pulpo.delayTime < System.currentTimeMillis()) {
                if (::admostInterstitial.isInitialized && admostInterstitial.isLoaded) {
                    admostInterstitial.show(tag)
                } else {
                    Log.d("ADMOSTSTATUS:", "Ad not loaded")
                }
            }
        } else {
            // Later ads measure adInterval from the last dismiss, and adInterval defaults to 30000
            // ms when the config gives none.
            if (Pulpo.lastAdTime + Pulpo.adInterval < System.currentTimeMillis()) {
                if (::admostInterstitial.isInitialized && admostInterstitial.isLoaded) {
                    admostInterstitial.show(tag)
                } else {
                    Log.d("ADMOSTSTATUS:", "Ad not loaded")
                }
            }
        }
    }

    override fun isReady(): Boolean {
        return isProviderReady
    }

    override fun loadAd() {
        admostInterstitial.refreshAd(false)


    }

}
