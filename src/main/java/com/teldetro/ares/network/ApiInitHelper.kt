/*
 * Runs the app's startup handshake with the backend as soon as it is constructed: a first launch
 * posts to register and then init, later launches post straight to init. A successful init
 * response is parsed and its token, premium flag, language date and ad placements are persisted
 * through Utils before onInitResponseListener receives the raw JSON. Failures are logged to
 * Firebase analytics, forwarded to the caller's listener or published on AresBus depending on
 * where they arise, and an init failure with code 1 re-registers at most twice.
 */
package com.teldetro.ares.network

import android.content.Context
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.ares.network.NetworkFactory.RequestType.POST
import com.teldetro.aresbus.AresBus
import com.teldetro.logger.LoggerAres
import com.teldetro.logger.model.AresFirebaseEvents
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.net.HttpURLConnection
import java.util.TimeZone

class ApiInitHelper(
    val context: Context,
    private val networkFactory: NetworkFactory,
    deviceId: String? = null,
    private val callback: AresNetworkResponseListener,
    val serviceSecurityCode: String?
) : KoinComponent {
    /**
     * Counts re-registrations triggered by init failures with code 1; it is never reset, so an
     * instance retries at most twice in total.
     */
    private var retryCount = 0
    val utils: Utils by inject()
    val logger: LoggerAres by inject()
    /**
     * Called with the raw init body only after every value has been stored; being nullable, an
     * unset listener simply misses it.
     */
    var onInitResponseListener: ((String?) -> Unit)? = null
    private val cacheManager: CacheManager by inject()

    init {
        // The device id is stored first because both request builders read it back through
        // readDeviceUDID.
        utils.storeDeviceUDID(deviceId)

        if (utils.readIsFirst()) {
            this.registerApp(callback)
        } else {
            this.initApp(callback)
        }
    }

    private fun registerApp(callback: AresNetworkResponseListener) {
        val deviceID = utils.readDeviceUDID()
        val params = mutableMapOf(
            "service_security_code" to (serviceSecurityCode
                ?: "YOUR_SERVICE_SECURITY_CODE"),
            "device_id" to deviceID,
            "secret" to utils.secret(),
            "country_code" to mobileCountryCode(context.applicationContext),
            "language_code" to cacheManager.getLanguage(),
            "time_zone" to TimeZone.getDefault().id,
            "app_platform" to "Android"
        )
        // Blank carrier codes are left out of the request rather than sent empty.
        val mobileCountryCode = utils.mobileCountryCode().ifEmpty { null }
        mobileCountryCode?.let { params["mobile_country_code"] = it }

        val networkCode = utils.mobileNetworkCode().ifEmpty { null }
        networkCode?.let { params["mobile_network_code"] = it }

        networkFactory.call(
            endParameter = "register",
            requestType = POST,
            params = params,
            listener = object : AresNetworkResponseListener {
                // Register failures are only logged; the caller's callback is not told, and no
                // init follows.
                override fun OnNetworkError() {
                    logger.sendAresEventToFirebaseAnalytics(context, AresFirebaseEvents.registerFailure("10000"))
                }

                override fun OnSuccess(response: Response) {
                    // Init is started before the first-run flag is cleared, so the flag only flips
                    // once register has succeeded.
                    this@ApiInitHelper.initApp(callback)
                    utils.storeIsFirst(false)
                    logger.sendAresEventToFirebaseAnalytics(context, AresFirebaseEvents.registerSuccess)
                }

                override fun OnFail(aresApiCallException: AresApiCallException) {
                    super.OnFail(aresApiCallException)
                    logger.sendAresEventToFirebaseAnalytics(
                        context,
                        AresFirebaseEvents.registerFailure("10001")
                    )
                }
            }
        )
    }

    private fun initApp(callback: AresNetworkResponseListener) {
        val params = mutableMapOf(
            "device_id" to utils.readDeviceUDID(),
            "secret" to utils.secret(),
            "app_version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            "app_platform" to "Android",
            "lang_file_updated_date" to utils.langFileLastUpdate,
            "time_zone" to TimeZone.getDefault().id
        )

        networkFactory.call(
            endParameter = "init",
            requestType = POST,
            params = params,
            listener = object : AresNetworkResponseListener {
                override fun OnSuccess(response: Response) {
                    // Any status other than 200 or 204 counts as an init failure and is published
                    // on AresBus instead of reaching callback.
                    if (response.code != HttpURLConnection.HTTP_OK && response.code != HttpURLConnection.HTTP_NO_CONTENT) {
                        logger.sendAresEventToFirebaseAnalytics(
                            context,
                            AresFirebaseEvents.initFailure("${response.code}")
                        )
                        AresBus.publish(
                            AresApiCallException(
                                response.code,
                                response.message
                            )
                        )
                    } else {
                        try {
                            // The body can be read only once, so the same string is both parsed
                            // and stored.
                            val jsonAsBody: String? = response.body?.string()
                            val initResponse: InitResponse =
                                Utils.gson.fromJson(jsonAsBody, InitResponse::class.java)
                            networkFactory.initResponse = initResponse
                            utils.storeInitResponseAsString(jsonAsBody)
                            utils.storeIsPremium(initResponse.data.is_premium)
                            utils.storeUserToken(initResponse.meta.api_token)
                            utils.storeLangFileLastUpdate(initResponse.meta.lang_file_updated_date)
                            // A missing or unstorable ad placement block is tolerated and only
                            // logged, so the rest of the init still completes.
                            try {
                                utils.storeAdPlacements(initResponse.meta.ad_placements)
                            } catch (e: Exception) {
                                logger.d("network", "there is no ad placement")
                            }
                            onInitResponseListener?.invoke(jsonAsBody)
                        } catch (e: IllegalStateException) {
                            AresBus.publish(AresApiCallException(response.code, "Parse edilemedi"))
                        }
                    }
                }

                override fun OnFail(aresApiCallException: AresApiCallException) {
                    super.OnFail(aresApiCallException)
                    // Code 1 restarts the register step, whose success runs init again; e.g. the
                    // third such failure no longer retries.
                    if (aresApiCallException.code == 1) {
                        if (retryCount < 2) {
                            retryCount++
                            registerApp(callback)
                        }
                    }
                    logger.sendAresEventToFirebaseAnalytics(context, AresFirebaseEvents.initFailure("10001"))
                    // The caller is told of the failure even when a retry has just been started.
                    callback.OnFail(aresApiCallException)
                }

                override fun OnNetworkError() {
                    super.OnNetworkError()
                    // Network errors reach the caller before being logged.
                    callback.OnNetworkError()
                    logger.sendAresEventToFirebaseAnalytics(context, AresFirebaseEvents.initFailure("10000"))
                }
            }
        )
    }
}
