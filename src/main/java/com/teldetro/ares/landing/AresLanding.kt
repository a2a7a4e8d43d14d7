/*
 * Drives a screen flow that either hands off to Kairos.showPaywall or fetches its own config from
 * the "landing" endpoint and opens LandingActivity for a result. Construction restores a cached
 * LandingWrapper and starts background work on bgScope; configure() and init() then subscribe to
 * EventBus and turn its event types into LandingResult and other models published on AresBus.
 * showLanding() checks Play services and then either calls Kairos at once, defers the call until
 * KAIROS_READY, or polls until kairosReady and then fetches the config. The fetch stores
 * landingConfig, starts billing with its product codes, preloads media and launches the activity.
 * kairosReady, onKairosReady, landingConfig and progressBar are shared between these paths, and
 * the host activity's ON_DESTROY clears the job behind bgScope.
 */
package com.teldetro.ares.landing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.teldetro.ares.data.model.AresException
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.clear
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.aresbus.AresBus
import com.teldetro.logger.LoggerAres
import com.teldetro.logger.model.AresFirebaseEvents
import com.teldetro.logger.model.LandingPassReason
import com.teldetro.ploutos.helper.PloutosServerManager
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kairos.core.Kairos
import kairos.core.helper.KairosProgressDialog
import kairos.core.models.KairosEnvironment
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.SUBSCRIPTION_VALIDATION
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.PurchaseKit
import manager.purchasekit.ValidationType
import manager.zotlo.Zotlo
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloUserProperties
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.dsl.module

/**
 * Registered as a lifecycle observer on each activity passed to showLanding, so onDestroy runs
 * when that activity is destroyed.
 */
class AresLanding(
    private val application: Application,
    val cacheManager: CacheManager,
    private val kairosApiKey: String? = null,
    private val debuggable: Boolean,
    val paymentInitEventToken: String
) : KoinComponent, LifecycleObserver {
    /**
     * Set by configure(), which must run before anything reads it, or the lateinit access throws.
     */
    lateinit var deviceId: String
    /**
     * Written by init(); when true, showLanding hands the flow to Kairos instead of fetching the
     * config itself.
     */
    var kairosEnabled = false
    var ploutosEnable = false
    var isLandingOpen = false
    /**
     * Set to true only when Kairos is disabled; this class never sets it back to false.
     */
    var isPurchaseCancelled = false
    lateinit var action: String
    /**
     * Must be assigned before cacheVideo runs; otherwise the uninitialized access throws inside
     * cacheVideo's try and is only logged.
     */
    lateinit var videoCacheProvider: VideoCacheProvider

    private var kairosReady = false
    /**
     * Parent job of bgScope; the scope has no dispatcher, so coroutines launched on it run on
     * Dispatchers.Default.
     */
    private val coroutineJob: CompletableJob = Job()
    private val bgScope = CoroutineScope(coroutineJob)

    private val logger by inject<LoggerAres>()

    /**
     * By default it only marks Kairos as ready. showLanding may replace it with a deferred paywall
     * call, and configure's KAIROS_READY handler invokes whichever lambda is current, so only the
     * latest deferred request runs.
     */
    private var onKairosReady = { kairosReady = true }
    /**
     * Receives the SKU and an optional error from Kairos through onSkuNotFound; the default
     * ignores both.
     */
    var skuErrorListener: (String, String?) -> Unit = { _, _ -> }

    /**
     * Koin module built from this instance through landingModule.
     */
    private val landingModule = module { landingModule(this@AresLanding) }

    lateinit var landingConfig: LandingWrapper
    /**
     * Replaced on every showLanding call and invoked with null when Play services are missing or
     * an exception is thrown.
     */
    var onErrorFunction: (String?) -> Unit = {}

    /**
     * Reset to -1 at the start of each showLanding call.
     */
    var rateUsLayoutId = -1

    /**
     * showLanding points this at showAresLanding, and the server success path calls it once the
     * config has been stored.
     */
    var onLandingReadyFunction: () -> Unit = {}

    /**
     * Default handler for Kairos's nothing-to-restore callback; it shows the text that
     * cacheManager stores under the static key.
     */
    var onRestoreEmpty: () -> Unit = {
        Toast.makeText(
            application,
            cacheManager.getStaticKey("APPSTORE_NOTHING_TO_RESTORE_ERROR_DESCRIPTION"),
            Toast.LENGTH_SHORT
        ).show()
    }

    init {
        PloutosServerManager.setDebuggable(debuggable)
        // A cached config is accepted only when its landing has a non-null action_button;
        // otherwise landingConfig stays uninitialized until a fetch or parseLandingConfig sets it.
        val probableCachedLanding = cacheManager.readObject(clazz = LandingWrapper::class.java)
        if (probableCachedLanding?.landing?.action_button != null) {
            Log.i(javaClass.simpleName, "Found cached landing config...")
            landingConfig = probableCachedLanding
        }
        // Runs aresLanding() on the background scope, so the constructor returns without waiting
        // for it.
        bgScope.launch {
            aresLanding()
        }
        EventBus.subscribe(Consumer<EventModel> {
            // event type 11: purchase cancelled
            if (!kairosEnabled && it.type == 11) {
                isPurchaseCancelled = true
            }
        })
        Kairos.setOnNothingToRestore {
            onRestoreEmpty()
        }
        // Stores the constructor flags so they can be read back later from cacheManager.
        cacheManager.write("debuggable", debuggable)
        cacheManager.write("paymentInitEventToken", paymentInitEventToken)
    }

    /**
     * Needs kairosApiKey; when it is null this throws after deviceId has already been stored.
     * debuggable selects the SANDBOX or PRODUCTION environment.
     */
    fun configure(activity: Activity, language: String, country: String, deviceId: String, forceFromClient: Boolean = false) {
        this.deviceId = deviceId
        if (kairosApiKey == null) {
            throw Exception("Kairos api key is mandatory")
        }
        Kairos.initKairosWith(application,
            activity,
            kairosApiKey,
            if (debuggable) KairosEnvironment.SANDBOX else KairosEnvironment.PRODUCTION)
        Kairos.setUserProperties(deviceId, country, language)
        EventBus.subscribe(Consumer<EventModel> {
            when (it.type) {
                // Each PURCHASE event sends an Adjust event built from paymentInitEventToken.
                KairosEvent.PURCHASE.value -> Adjust.trackEvent(AdjustEvent(paymentInitEventToken))
                KairosEvent.KAIROS_READY.value -> {
                    // With forceFromClient set, KAIROS_READY neither marks Kairos ready nor runs a
                    // deferred paywall, but LandingReady is still published.
                    if (!forceFromClient) {
                        kairosReady = true
                        onKairosReady()
                    }
                    AresBus.publish(AresModelWrapper("LandingReady", "LandingReady"))
                }
                KairosEvent.PAYWALL_RESPONSE_FAILURE.value -> hideLoading()
                // Publishes the backend validation outcome read from
                // Kairos.subscriptionValidation, then reports BOUGHT as the landing result, in
                // that order.
                it.SUBSCRIPTION_VALIDATION -> {
                    AresBus.publish(
                        AresModelWrapper(
                            BackendSubscriptionResult::class.java.simpleName,
                            BackendSubscriptionResult(
                                Kairos.subscriptionValidation.validationRequestSuccessful,
                                purchaseValidated = Kairos.subscriptionValidation.purchaseValidated,
                                expirationDate = Kairos.subscriptionValidation.expirationDate
                            )
                        ))
                    AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.BOUGHT)))
                }
            }
        })
    }

    /**
     * These three calls pass their arguments straight to Zotlo and return its results.
     */
    fun initZotlo(contextWrapper: ContextWrapper, apiKey: String, environment: ZotloEnvironment) =
        Zotlo.initialize(
            contextWrapper, apiKey, environment
        )

    fun setZotloUserProperties(zotloUserProperties: ZotloUserProperties) =
        Zotlo.setUserProperties(zotloUserProperties)

    fun updateZotloUserProperties(zotloUserProperties: ZotloUserProperties) =
        Zotlo.updateUserProperties(zotloUserProperties)

    fun consumeProduct(productId: String) {
        Kairos.consumeProduct(productId)
    }

    fun closeLanding() {
        kairos.core.Kairos.closePaywall()
    }

    fun validateReceipt(kairosValidationType: ValidationType) {
        kairos.core.Kairos.validateReceipt(validationType = kairosValidationType)
    }

    /**
     * The Kairos listeners below are registered only when kairosEnabled is true. ploutosEnable is
     * also written to the cache under the key "ploutusEnable", spelled as it stands.
     */
    fun init(kairosEnabled: Boolean, ploutosEnable: Boolean) {
        this.kairosEnabled = kairosEnabled
        this.ploutosEnable = ploutosEnable
        cacheManager.write("ploutusEnable", ploutosEnable)
        if (this.kairosEnabled) {
            Kairos.setKairosEventListener {
                // Any generic Kairos error is logged to Firebase Analytics as
                // "kairos_generic_error", with the error under the "error" key.
                val bundle = bundleOf("error" to it)
                FirebaseAnalytics.getInstance(application).logEvent("kairos_generic_error", bundle)
            }
            Kairos.setSkuErrorListener (::onSkuNotFound)

            EventBus.subscribe(Consumer<EventModel> {
                // Each Kairos event type handled here maps to one LandingStatus published as a
                // LandingResult; DO_NOT_SHOW also dismisses the loading dialog. Other types are
                // ignored.
                when (it.type) {
                    KairosEvent.DO_NOT_SHOW.value -> {
                        hideLoading()
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.DO_NOT_OPEN)))
                    }
                    KairosEvent.CANCELED.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.CANCELED)))
                    }
                    KairosEvent.CLOSED.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.CLOSED)))
                    }
                    KairosEvent.PAYWALL_REQUESTED.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.LANDING_REQUESTED)))
                    }
                    KairosEvent.PAYWALL_RESPONSE_RECEIVED.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.LANDING_REQUESTED_RESPONSE)))
                    }
                    KairosEvent.ZOTLO_RESPONSE_FAILED.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.ZOTLO_RESPONSE_FAILED)))
                    }
                    KairosEvent.CONSUME_SUCCESS.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.CONSUME_SUCCESS)))
                    }
                    KairosEvent.CONSUME_FAILURE.value -> {
                        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.CONSUME_FAILURE)))
                    }
                }
            })
        }
    }

    fun onSkuNotFound(sku: String, error: String?) {
        skuErrorListener(sku, error)
    }
    /**
     * Returns without doing anything unless ploutosEnable is true. environmentStyle is matched
     * against KairosEnvironmentStyle.value: the default 2 picks the entry whose value is 2.
     */
    fun updateUserData(language: String, country: String, environmentStyle: Int = 2){
        if (!ploutosEnable) return
        val kairosEnvironmentStyle = KairosEnvironmentStyle.values().firstOrNull {
            it.value == environmentStyle
        }
        Kairos.updateUserProperties(country, language, kairosEnvironmentStyle!!)
    }

    fun showLanding(
        action: String,
        landingType: LandingType,
        activity: AppCompatActivity,
        requestCode: Int,
        extraDatas: Bundle? = null,
        onErrorFunction: (String?) -> Unit
    ) {
        // Adds this object as an observer on each call, so onDestroy fires for that activity.
        activity.lifecycle.addObserver(this)
        rateUsLayoutId = -1
        onLandingReadyFunction = { showAresLanding(activity, requestCode) }
        this.onErrorFunction = onErrorFunction
        this.action = action
        try {
            // Continues only when Play services report SUCCESS, SERVICE_VERSION_UPDATE_REQUIRED or
            // SERVICE_UPDATING; any other status sends null to onErrorFunction.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) != ConnectionResult.SUCCESS && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) != ConnectionResult.SERVICE_UPDATING) {
                onErrorFunction(null)
                return
            }
            // In Kairos mode this branch always returns: either the paywall is shown now, or the
            // call is stored in onKairosReady until KAIROS_READY arrives.
            if (kairosEnabled && kairosApiKey != null) {
                if (kairosReady) {
                    Kairos.showPaywall(activity, action, extraDatas, onErrorFunction)
                } else {
                    onKairosReady = {
                        Kairos.showPaywall(activity, action, extraDatas, onErrorFunction)
                    }
                }
                return
            }
            // isProgressShowing keeps a second dialog from opening while this method re-polls
            // itself.
            if (!isProgressShowing) {
                showLoading(activity)
                isProgressShowing = true
            }
            // Polls once a second until kairosReady turns true. This runs on bgScope, so
            // clearing coroutineJob in onDestroy stops it.
            if (!kairosReady) {
                bgScope.launch {
                    delay(1000)
                    showLanding(action, landingType, activity, requestCode, extraDatas, onErrorFunction)
                }
            } else {
                // SUBSCRIPTION_PACKAGES never fetches a config; it only dismisses the loading
                // dialog.
                if (landingType != LandingType.SUBSCRIPTION_PACKAGES) {
                    getLandingFromServer(action, landingType)
                } else {
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            onErrorFunction(null)
        }
    }

    /**
     * Creates a dialog only when none exists, so repeated calls show a single dialog.
     */
    private fun showLoading(activity: Activity) {
        try {
            if (progressBar == null) {
                progressBar = KairosProgressDialog()
                progressBar?.setConfig(kairosProgressDialogColor = R.color.black)
                progressBar?.show(WeakReference(activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * progressBar is cleared in finally, so the next showLoading builds a new dialog even if
     * dismiss throws.
     */
    private fun hideLoading() {
        try {
            progressBar?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            progressBar = null
        }
    }

    /**
     * Needs landingConfig to be initialized. Products without a code are dropped, so a list whose
     * entries all lack codes counts as empty.
     */
    fun startBillingClientConnection(landingType: LandingType) {
        val productList = landingConfig.landing.products?.mapNotNull { it.code }

        if (!productList.isNullOrEmpty()) {
            PurchaseKit.initBillingWith(application, productList)
        } else {
            // When there are no product codes, the analytics event depends on landingType: STARTUP
            // logs landing-cannot-open, any other type logs purchase-cannot-open, and an
            // AresException follows either way.
            logger.sendAresEventToFirebaseAnalytics(
                application,
                if (landingType == LandingType.STARTUP) {
                    AresFirebaseEvents.aresLandingCannotOpenEmpty()
                } else {
                    AresFirebaseEvents.aresPurchaseCannotOpenEmpty()
                }
            )
            AresBus.publish(
                AresException(
                    errorCode = LandingError.NOT_HAVE_ANY_PRODUCTS.ERROR_CODE,
                    errorMessage = "Products is null, Please add product in getLanding endpoint"
                )
            )
        }
    }

    private fun getLandingFromServer(
        action: String, landingType: LandingType,
    ) {
        // The request always sends a fixed 1080 by 1920 screen size, whatever the device, together
        // with the action key built from action and landingType.
        val requestBodyMap = hashMapOf(
            "screenWidth" to "1080",
            "screenHeight" to "1920",
            "action" to toActionKeys(action, landingType)
        )

        val networkFactory by inject<NetworkFactory>()

        networkFactory.call(endPoint = "landing",
            requestType = NetworkFactory.RequestType.POST,
            requestBodyMap = requestBodyMap,
            responseListener = object : AresNetworkResponseListener {
                override fun OnSuccess(response: Response) {
                    super.OnSuccess(response)
                    response.body?.let {
                        // The parsed config is cached before the show check, so a config that says
                        // not to show still replaces the stored one.
                        landingConfig = Gson().fromJson(it.string(), LandingWrapper::class.java)
                        cacheManager.writeObject(landingConfig = landingConfig)
                        if (landingConfig.show) {
                            // Billing and media caching start before onLandingReadyFunction opens
                            // the activity.
                            startBillingClientConnection(landingType)
                            startCaching(cacheManager.context)
                            onLandingReadyFunction()
                        } else {
                            hideLoading()
                            AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(LANDINGSTATUS.DO_NOT_OPEN)))
                        }
                    } ?: run {
                        hideLoading()
                        sendErrorLog(AresApiCallException(LandingError.GET_LANDING_IS_NULL.ERROR_CODE, "GET LANDING IS NULL"))
                    }
                }

                override fun OnNetworkError() {
                    super.OnNetworkError()
                    sendErrorLog()
                    hideLoading()
                }

                override fun OnFail(aresApiCallException: AresApiCallException) {
                    super.OnFail(aresApiCallException)
                    sendErrorLog(aresApiCallException)
                    hideLoading()
                }

                // All three failure paths log the same landingNotOpened SERVER_ERROR event; a
                // network error carries no message.
                fun sendErrorLog(aresApiCallException: AresApiCallException? = null) {
                    logger.sendAresEventToFirebaseAnalytics(
                        application,
                        AresFirebaseEvents.landingNotOpened(LandingPassReason.SERVER_ERROR, aresApiCallException?.message)
                    )
                }
            }
        )
    }

    /**
     * Same parse-and-cache steps as a server response, but with no show check and no billing
     * start. afterSuccess runs right after caching has been launched, not after it finishes.
     */
    fun parseLandingConfig(responseBodyString: String, afterSuccess: () -> Unit = {}) {
        landingConfig = Gson().fromJson(responseBodyString, LandingWrapper::class.java)
        cacheManager.writeObject(landingConfig = landingConfig)
        startCaching(cacheManager.context)
        afterSuccess()
    }

    /**
     * The context is only checked for null and is not passed on; nothing starts if the config is
     * uninitialized or the context is null.
     */
    fun startCaching(context: Context?) {
        if (!::landingConfig.isInitialized) {
            return
        }
        context?.let {
            bgScope.launch {
                aresLandingStartCaching()
            }
        }
    }

    fun cacheImage(url: String?) {
        if (url == null || url.isBlank()) {
            return
        }
        // Glide's submit() preloads the image into its disk cache and keeps both source and
        // transformed data; the returned target is ignored.
        Glide.with(application)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit()
    }

    fun cacheVideo(url: String?) {
        if (url == null || url.isBlank()) {
            return
        }
        // Requests the URL returned by videoCacheProvider through the injected OkHttp client and
        // closes the response without reading its body. execute is synchronous, so the caller's
        // thread blocks until the request ends.
        try {
            val proxyUrl = videoCacheProvider.getProxyUrl(url)
            val request = Request.Builder().url(proxyUrl).build()
            val networkFactory: NetworkFactory by inject()
            val response = networkFactory.okHttpClient?.newCall(request)?.let { FirebasePerfOkHttpClient.execute(it) }
            if (response != null) {
                Log.i(javaClass.simpleName, "pingVideoProxy success")
            } else {
                Log.i(javaClass.simpleName, "pingVideoProxy fail: response null")
            }
            response?.close()
        } catch (e: Exception) {
            Log.i(javaClass.simpleName, "pingVideoProxy exception: ${e.message}")
        }
    }

    private fun showAresLanding(activity: AppCompatActivity, requestCode: Int? = null) {
        // Without a config, a Play-services unknown-issue toast naming the app is shown instead of
        // the activity.
        if (!::landingConfig.isInitialized) {
            Toast.makeText(
                activity as Context,
                application.resources.getString(
                    R.string.common_google_play_services_unknown_issue,
                    getApplicationName(application)
                ),
                Toast.LENGTH_LONG
            ).show()
        } else {
            startActivity(activity, requestCode)
        }
    }

    private fun getApplicationName(context: Context): String {
        val applicationInfo: ApplicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the label was given as a plain string, so nonLocalizedLabel is
        // used instead of a resource lookup.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            stringId
        )
    }

    private fun startActivity(activity: AppCompatActivity, requestCode: Int? = null) {
        hideLoading()
        // Once isLandingOpen is true, later calls only dismiss the loading dialog; this class does
        // not set it back to false. With no requestCode, 123 is used.
        if (isLandingOpen) return
        isLandingOpen = true
        activity.startActivityForResult(
            Intent(activity, LandingActivity::class.java), requestCode ?: 123
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.i("AresLanding", "OnLifecycleEvent, onDestroy()")
        // Cancels work on bgScope, including the one-second showLanding polling.
        coroutineJob.clear()
    }
}
