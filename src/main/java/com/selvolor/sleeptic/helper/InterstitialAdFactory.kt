/*
 * Keeps a small queue of preloaded interstitial ads from one provider and shows the head of that
 * queue, with a cooldown between shows. The provider is Facebook or AdMob, taken from the cached
 * AppInitResponse meta. startLoading initialises the provider SDK and calls loadAd, which sends
 * the work to a provider-specific loader. That loader adds ads to interstitialAds from its load
 * callback. showAd posts a Handler task that shows and removes the first queued ad, asks for a
 * replacement and clears showAdWithDelay until a delayed task sets it again. Premium users get no
 * ads, and callers share one companion instance.
 */
package com.selvolor.sleeptic.helper

import android.content.pm.ApplicationInfo
import android.os.Handler
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.internal.settings.AdInternalSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.teldetro.ares.helper.CacheManager
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

class InterstitialAdFactory: KoinComponent {

    private val cacheManager : CacheManager by inject()
    /**
     * Queue limit: both loaders return early once interstitialAds holds this many ads.
     */
    private val adCountToKeepInStack = 2
    /**
     * Typed Any because the queue mixes AdMob InterstitialAd objects and Facebook Ad objects.
     */
    private var ad: Any? = null
    private var facebookInterstitialAd: com.facebook.ads.InterstitialAd? = null
    private var adMobInterstitialAd: InterstitialAd? = null
    /**
     * FIFO queue filled by the load callbacks; showAd always takes and removes index 0.
     */
    internal val interstitialAds = ArrayList<Any>()
    /**
     * Read once at construction, lowercased and defaulting to "facebook"; a value other than
     * facebook or admob makes loadAd load nothing.
     */
    private val adProvider: String = (cacheManager.readObject(
        clazz = AppInitResponse::class.java
    )?.meta?.interstitial_ad_provider ?: FACEBOOK).lowercase(Locale.getDefault())
    /**
     * Cooldown in seconds, default 45; for example 45 becomes a 45 * 1000 = 45000 ms delay before
     * another ad may show.
     */
    private var showAdPeriod: Int = (cacheManager.readObject(clazz = AppInitResponse::class.java)?.meta?.android_ad_interval ?: 45)
    /**
     * True while an ad may be shown; cleared after each show and set again by the delayed task.
     */
    private var showAdWithDelay = true

    companion object {
        private const val FACEBOOK = "facebook"
        private const val ADMOB = "admob"
        private const val GOOGLE = "google"

        /**
         * Public and mutable, so code that assigns it changes what instance() returns.
         */
        var instance: InterstitialAdFactory? = null

        /**
         * Creates the shared object on the first call and returns that same object afterwards.
         */
        fun instance(): InterstitialAdFactory {
            if (instance == null) {
                instance = InterstitialAdFactory()
            }
            return instance as InterstitialAdFactory
        }

        /**
         * The JvmName keeps this function from clashing with the JVM getter that the instance
         * property already generates under the name getInstance.
         */
        @JvmName("getOrCreateInstance")
        fun getInstance(): InterstitialAdFactory = instance()
    }

    /**
     * Returns at once during the cooldown; the real work runs later on the Looper of the thread
     * that called it.
     */
    fun showAd() {
        if (!showAdWithDelay) return
        Handler().post(object : Runnable {
            override fun run() {
                // Reads the queue of the shared instance; if it is empty, it only starts loading,
                // so the first call can show nothing.
                if (InterstitialAdFactory.instance().interstitialAds.size > 0) {
                    // interstitialAd returns null for premium users, which ends the task without
                    // showing anything.
                    ad = InterstitialAdFactory.instance().interstitialAd() ?: return
                    if (ad is InterstitialAd) {
                        adMobInterstitialAd = ad as InterstitialAd
                        // Checked again because the flag may have been cleared between posting
                        // this task and running it.
                        if (showAdWithDelay) {
                            // The reset is scheduled before the ad shows, so the cooldown counts
                            // from the show call and not from when the ad closes.
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    showAdWithDelay = true
                                }
                            }, (showAdPeriod * 1000).toLong())
                            adMobInterstitialAd?.show()
                            // Drops the shown ad so the next show uses the next ad, then loadAd
                            // refills the queue up to its limit.
                            interstitialAds.removeAt(0)
                            loadAd()
                            showAdWithDelay = false
                        }
                    } else if (ad is com.facebook.ads.InterstitialAd) {
                        facebookInterstitialAd = ad as com.facebook.ads.InterstitialAd
                        if (showAdWithDelay) {
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    showAdWithDelay = true
                                }
                            }, (showAdPeriod * 1000).toLong())
                            facebookInterstitialAd?.show()
                            interstitialAds.removeAt(0)
                            loadAd()
                            showAdWithDelay = false
                        }
                    }
                } else {
                    loadAd()
                }
            }
        })
    }

    /**
     * Returns the head of the queue without removing it, or null when the queue is empty or the
     * user is premium.
     */
    private fun interstitialAd(): Any? {
        if (closeAds()) return null
        return if (interstitialAds.isEmpty()) null else interstitialAds[0]
    }

    /**
     * Must run before showAd has anything to show; the AdMob SDK is initialised only for the admob
     * provider.
     */
    fun startLoading() {
        if (closeAds()) return
        if (adProvider == ADMOB) {
            MobileAds.initialize(SelvoLor.instance, SelvoLor.instance.getString(R.string.admob_ad_id))
        } else {
            com.facebook.ads.InterstitialAd(
                SelvoLor.instance,
                SelvoLor.instance.getString(R.string.facebook_app_id)
            )
        }
        loadAd()
    }

    /**
     * Loads only when Utils.showAds is set and the network is available.
     */
    private fun loadAd() {
        if (Utils.showAds && Utils.isNetworkAvailable) {
            if (adProvider == FACEBOOK)
                loadFacebookInterstitialAd() else if (adProvider == ADMOB) loadAdmobInterstitialAd()
        }
    }

    /**
     * Counts as premium only when a cached AppInitResponse with meta exists; with no cache, ads
     * are allowed.
     */
    private fun closeAds(): Boolean {
        return cacheManager.readObject(
            clazz = AppInitResponse::class.java
        )?.meta != null && cacheManager.isUserPremium()
    }

    private fun loadAdmobInterstitialAd() {
        if (adCountToKeepInStack <= interstitialAds.size) return
        val interstitialAd = InterstitialAd(SelvoLor.instance)
        // The ad unit depends on whether the current deeplink platform contains "google", ignoring
        // case.
        interstitialAd.adUnitId =
            if (Utils.getCurrentDeeplinkPlatform().contains(GOOGLE, ignoreCase = true))
                SelvoLor.instance.getString(R.string.interstitial_admob_ad_id_from_adwords)
            else
                SelvoLor.instance.getString(R.string.interstitial_admob_ad_id_from_facebook)
        val adRequest: AdRequest = AdRequest.Builder().build()
        interstitialAd.adListener = object : AdListener() {

            // Detaches the listener from the stored AdMob ad and drops the reference to it.
            override fun onAdClosed() {
                if (adMobInterstitialAd != null) {
                    adMobInterstitialAd?.adListener = null
                    adMobInterstitialAd = null
                }
                super.onAdClosed()
            }

            override fun onAdLoaded() {
                // Only successful loads enter the queue; a failure is just logged and does not
                // retry.
                interstitialAds.add(interstitialAd)
                Logger.log("onLoaded")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Logger.log("onAdFailedToLoad")
            }

            override fun onAdOpened() {
                Logger.log("onAdOpened")
            }

            override fun onAdLeftApplication() {
                Logger.log("onAdLeftApplication")
            }
        }
        interstitialAd.loadAd(adRequest)
    }

    private fun loadFacebookInterstitialAd() {
        if (adCountToKeepInStack <= interstitialAds.size) return
        // Same platform-based choice of ad unit as the AdMob loader.
        val interstitialAd: com.facebook.ads.InterstitialAd = if (Utils.getCurrentDeeplinkPlatform().contains(GOOGLE, ignoreCase = true))
            com.facebook.ads.InterstitialAd(
                SelvoLor.instance,
                SelvoLor.instance.getString(R.string.facebook_interstitial_ad_id_from_adwords)
            )
        else
            com.facebook.ads.InterstitialAd(
                SelvoLor.instance,
                SelvoLor.instance.getString(R.string.facebook_interstitial_ad_id_from_facebook)
            )
        // In debuggable builds, registers a test device with the Facebook SDK before loading.
        if (SelvoLor.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) AdInternalSettings.addTestDevice("a24571c5-0697-47d5-8ce9-ae72c23061d3")
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(object : InterstitialAdListener {
                    override fun onInterstitialDisplayed(ad: Ad?) {
                        Logger.log("Interstitial ad displayed.")
                    }
                    override fun onAdClicked(ad: Ad?) {
                        Logger.log("Interstitial ad dismissed.")
                    }
                    // Destroys both the stored ad reference and the dismissed ad object.
                    override fun onInterstitialDismissed(ad: Ad?) {
                        if (facebookInterstitialAd != null) {
                            facebookInterstitialAd?.destroy()
                            facebookInterstitialAd = null
                        }
                        ad?.destroy()
                    }
                    override fun onAdLoaded(ad: Ad?) {
                        if (ad != null) interstitialAds.add(ad)
                    }
                    // Falls back to an AdMob load only when the queue is empty, whatever the
                    // configured provider.
                    override fun onError(ad: Ad?, adError: AdError?) {
                        Logger.log("Interstitial ad failed to load: " + adError?.errorMessage)
                        //if fb fails to load then we start loading for admob ad
                        if (interstitialAds.size == 0) loadAdmobInterstitialAd()
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                    }
                })
                .build()
        )
    }

}
