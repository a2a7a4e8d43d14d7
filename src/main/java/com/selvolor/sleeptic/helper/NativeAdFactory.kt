/*
 * Keeps one shared list of preloaded native ads from the provider named in the cached
 * AppInitResponse, which is either Facebook or AdMob. startLoading starts three load chains. Each
 * successful load adds its ad to nativeAds and starts the next request, and a new request is not
 * started once the list holds adCountToKeepInStack ads. Facebook failures retry through loadAd
 * under the shared triedCount limit. AdMob loads run on a new thread through an Observable that
 * feeds the shared admobObserver, which retries on error. The cached app-init data must exist
 * before getInstance is first called.
 */
package com.selvolor.sleeptic.helper

import android.content.pm.ApplicationInfo
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeContentAd
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.teldetro.ares.helper.CacheManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Preloads native ads into a stack so that screens can use them when needed.
 * A single shared instance is served through [getInstance].
 **/
class NativeAdFactory private constructor() : KoinComponent {
    /**
     * Resolved from Koin on first use, which happens while the constructor runs because
     * adProvider's initializer reads it.
     */
    private val cacheManager by lazy { get<CacheManager>() }
    private val adCountToKeepInStack = 8 //never more than this
    /**
     * Holds Facebook Ad objects or AdMob NativeContentAd objects, depending on adProvider, so
     * readers must cast each entry.
     */
    private var nativeAds: MutableList<Any> = mutableListOf()
    /**
     * Evaluated once at construction and lowercased for the comparisons in loadAd. The !! throws
     * if the cached AppInitResponse, its meta or native_ad_provider is null, so getInstance fails
     * in that case. Any value other than facebook or admob makes loadAd do nothing.
     */
    private val adProvider: String =
        cacheManager.readObject(tClass = AppInitResponse::class.java)?.meta?.native_ad_provider!!.toLowerCase()
    /**
     * Shared by every Facebook load chain. It is reset to 0 only after a retry is refused, never
     * after a success.
     */
    private var triedCount = 0
    private val numberOfTry = 2

    companion object {
        private var instance: NativeAdFactory? = null
        private const val FACEBOOK = "facebook"
        private const val ADMOB = "admob"
        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun getInstance(): NativeAdFactory {
            if (instance == null) {
                instance = NativeAdFactory()
            }
            return instance!!
        }
    }

    /**
     * Three calls start three parallel chains. Each chain keeps itself going from its success
     * callback until the size check in the loader stops it.
     */
    fun startLoading() {
        if (closeAds()) return
        repeat(3) { loadAd() }
    }

    private fun loadAd() {
        if (adProvider == FACEBOOK) loadFacebookNativeAd()
        else if (adProvider == ADMOB) loadAdmobNativeAd()
    }

    /**
     * Returns true to skip loading. With no cached meta it returns false, so loading goes ahead.
     * With meta present, a non-premium user gives true and a premium user gives meta.close_ads,
     * whose !! throws if that field is null.
     */
    private fun closeAds(): Boolean {
        return if (cacheManager.readObject(tClass = AppInitResponse::class.java)?.meta != null) {
            // loading is skipped for non-premium users, or when the admin closed ads
            if (!cacheManager.isUserPremium()) true
            else {
                if (cacheManager.readObject(tClass = AppInitResponse::class.java)?.meta?.close_ads!!) true
                else false
            }
        } else {
            false
        }
    }

    private fun loadFacebookNativeAd() {
        // Checked only when a request starts, so requests already in flight still add their ads
        // after the list reaches the limit.
        if (adCountToKeepInStack <= nativeAds.size)
            return
        val nativeAd = NativeAd(
            SelvoLor.instance,
            SelvoLor.instance.getString(R.string.facebook_native_ad_id)
        )
        val adLoadConfig =
            nativeAd.buildLoadAdConfig()
                .withAdListener(object : AdListener, NativeAdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        if (adError.errorCode == 1001) {
                            Logger.log("The previous native ad failed to load. Attempting to load another.")
                        } else if (adError.errorCode == 1002) {
                            Log.i("peacefullsounds", "ad loading error: ${adError.errorMessage}")
                        }
                        // Worked trace: errors one to three each start a new request and raise
                        // triedCount to 1, 2 and 3. The fourth error sees 3 > 2, resets the count
                        // to 0 and ends that chain.
                        if (triedCount <= numberOfTry) {
                            loadAd()
                            triedCount++
                        } else {
                            triedCount = 0
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // The callback's ad argument is what gets stored. Success then requests
                        // the next ad, so each chain adds one ad at a time.
                        nativeAds.add(ad)
                        Log.i("peacefullsounds", "loaded ad count: ${nativeAds.size}")
                        loadAd()
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad?) {
                    }

                }).build()

        /**
         * you have to load ad
         **/
        nativeAd.loadAd(adLoadConfig)
    }

    /**
     * One observer is shared by every AdMob subscription. onError retries at once with no attempt
     * limit, and onNext stores the ad and starts the next request. Both paths stop only at the
     * size check in loadAdmobNativeAd.
     */
    private val admobObserver: Observer<NativeContentAd> = object : Observer<NativeContentAd> {
        override fun onError(e: Throwable) {
            Logger.log("The previous native ad failed to load. Attempting to load another.")
            loadAdmobNativeAd()
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(nativeContentAd: NativeContentAd) {
            nativeAds.add(nativeContentAd)
            Logger.log("loaded ad count= ${nativeAds.size}")
            loadAdmobNativeAd()
        }
    }

    private fun loadAdmobNativeAd() {
        if (adCountToKeepInStack <= nativeAds.size)
            return
        // Each call builds a new Observable, and its subscribe body runs on a fresh thread from
        // Schedulers.newThread.
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<NativeContentAd> ->
            val builder = AdLoader.Builder(
                SelvoLor.instance,
                SelvoLor.instance.getString(R.string.native_ad_id)
            )
            // A loaded content ad is emitted and the stream is completed, so each Observable
            // delivers at most one ad.
            builder.forContentAd { ad ->
                emitter.onNext(ad)
                emitter.onComplete()
            }
            val adLoader = builder.withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() {
                }

                // Only failure code 3 becomes an error and so a retry. Any other code neither
                // emits nor errors, which ends that chain.
                override fun onAdFailedToLoad(i: Int) {
                    if (i == 3) {
                        emitter.onError(Throwable("no fill"))
                    }
                }
            }).build()
            adLoader.loadAd(
                AdRequest.Builder().apply {
                    // Test devices are registered only when the app runs as a debuggable build.
                    if (SelvoLor.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                        addTestDevice("34D759A4469CA7C64088D4C98C2CC493")
                        addTestDevice("83B0CD427FE002AFA209A670B022EE5E")
                    }
                }.build()
            )
        })
            .subscribeOn(Schedulers.newThread())
            .subscribe(admobObserver)
    }
}
