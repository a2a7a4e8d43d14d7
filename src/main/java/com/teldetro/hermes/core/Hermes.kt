/*
 * Registers the device's push token with a backend through HermesRepository and reports
 * notification tasks, keeping registration state and the last-sent parameters in one private
 * SharedPreferences file. initialize must run first: it loads preferences, resolves the device id,
 * language and country, and subscribes to ObservableToken. Each non-blank token is compared
 * against the saved parameters, and sendAndSaveToken runs when the device is unregistered or
 * anything differs. sendToken's callbacks update isRegistered and the stored registration keys,
 * then notify hermesRegisterListener. processBundle reads a "hermes" JSON payload from
 * notification extras, stores its campaign and calls sendInfo, which either reports the task or
 * first re-registers from the saved parameters.
 */
package com.teldetro.hermes.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.core.content.edit

import com.teldetro.hermes.core.connections.HermesRepository
import com.teldetro.hermes.core.interfaces.HermesRegisterListener
import com.teldetro.hermes.core.models.RegisterResponse

import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All state lives in this singleton and is shared by every caller; sharedPref and editor stay null
 * until initialize runs, so the preference helpers do nothing before then.
 */
object Hermes {
    private var timeZone: String = ""
    private var advertiseAttribution: Array<String>? = null
    private var huaweiApplicationId: String? = null
    /**
     * Last task id passed to sendInfo; sendToken's success path reads it again when a task report
     * was waiting on registration.
     */
    internal var taskId: Int = 0
    internal var deviceId = ""
    internal var languageCode = ""
    internal var countryCode = ""
    var tokenSource: TokenSource? = null
    internal var sharedPref: SharedPreferences? = null
    /**
     * A single editor created in initialize and reused by every writer below; each writer ends
     * with a synchronous commit.
     */
    private var editor: SharedPreferences.Editor? = null
    /**
     * Mirrors the stored "is_registered" flag; it is restored in initialize and changed only by
     * the outcomes handled in sendToken.
     */
    internal var isRegistered = false
    var hermesRegisterListener: HermesRegisterListener? = null
    var environment = HermesEnvironment.PRODUCTION
    var debuggable = false

    fun initialize(
        context: Context,
        platform: HermesPlatform,
        langCode: String? = null,
        attributionArray: Array<String>? = null,
        huaweiApplicationId: String? = null,
        deviceUdid: String? = null
    ) {
        val bundleId = context.packageName
        // appVersion falls back to an empty string when the package has no versionName.
        val appVersion = context.packageManager.getPackageInfo(bundleId, 0).versionName ?: ""

        this.advertiseAttribution = attributionArray
        this.huaweiApplicationId = huaweiApplicationId

        val applicationContext = context
        applicationContext.let {
            sharedPref = it.getSharedPreferences("com.samcro.hermes", Context.MODE_PRIVATE)
            editor = sharedPref?.edit()
            timeZone = TimeZone.getDefault().displayName
            // A caller-supplied deviceUdid is used unless it is null or blank; otherwise
            // ANDROID_ID from Settings.Secure is used.
            deviceId = if (deviceUdid.isNullOrBlank())
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            else
                deviceUdid
            this.languageCode = langCode ?: Locale.getDefault().language
            countryCode = it.mobileCountryCode()
        }

        // The current in-memory value is the default, so on a first run with no stored flag this
        // stays false.
        isRegistered =
            sharedPref?.getBoolean("is_registered", isRegistered) ?: false

        // The token cached by a previous run; the observer below overwrites this captured
        // variable, and the check at the end uses it to decide whether a fresh token must be
        // requested.
        var token = sharedPref?.getString("push_token", null)

        ObservableToken.addObserver(object : TokenObserver {
            override fun onChange(element: String?) {
                Log.d("HERMES", "token observe")
                // Null or blank tokens are ignored, so they neither trigger a send nor overwrite
                // push_token.
                if (element.isNullOrBlank()) return

                token = element

                Log.d("HERMES", "token received")

                val isInitializeParametersNotChanged = checkParametersOfInitialize(
                    bundleId = bundleId,
                    applicationId = huaweiApplicationId,
                    platform = platform,
                    uuid = deviceId,
                    languageCode = languageCode,
                    countryCode = countryCode,
                    token = token!!
                )
                Log.d("HERMES", "token ${isRegistered} ${isInitializeParametersNotChanged} ")


                // Sends only when not registered or when any saved parameter differs, for example
                // after a token rotation or a language change; otherwise no network call is made.
                // push_token is stored in either case.
                if (!isRegistered || !isInitializeParametersNotChanged) {
                    sendAndSaveToken(
                        context,
                        bundleId,
                        platform,
                        token!!,
                        appVersion,
                        huaweiApplicationId
                    )
                }
                sharedPref?.edit {
                    putString("push_token", token)
                }
            }
        })

        // With no cached token, tokenSource is asked for one, and nothing happens if tokenSource
        // is null; otherwise the cached token is republished through ObservableToken.
        if (token.isNullOrBlank()) {
            Log.d("HERMES", "token requested")
            tokenSource?.getToken()
        } else {
            ObservableToken.value = token!!
        }

    }

    /**
     * The request is only enqueued, so the parameters are saved before its outcome is known; a
     * failed request shows up as isRegistered being false, which makes the next token delivery
     * send again.
     */
    internal fun sendAndSaveToken(
        context: Context,
        bundleId: String,
        platform: HermesPlatform,
        token: String,
        appVersion: String,
        huaweiApplicationId: String?
    ) {

        sendToken(
            context,
            bundleId,
            platform.toString(),
            token!!,
            false,
            appVersion,
            Build.VERSION.SDK_INT.toString(),
            huaweiApplicationId
        )
        saveParametersOfInitialize(
            bundleId,
            platform,
            deviceId,
            languageCode,
            token!!,
            countryCode,
            appVersion,
            huaweiApplicationId
        )
    }


    /**
     * isDirectSendTask is true only when sendInfo calls this; a successful registration then goes
     * on to report the pending taskId.
     */
    private fun sendToken(
        context: Context,
        bundleId: String,
        platform: String,
        token: String,
        isDirectSendTask: Boolean,
        appVersion: String,
        osVersion: String,
        huaweiApplicationId: String?
    ) {
        // A blank token, such as an empty saved tokenCheck reached from sendInfo, clears
        // registration and reports failure without calling the backend.
        if (token.isNullOrBlank()) {
            isRegistered = false
            setRegistered(isRegistered, "")
            hermesRegisterListener?.registerFailure()
            Log.d("HERMES", "token blank")
            return
        }

        HermesRepository.sendToken(
            bundleId = bundleId,
            platform = platform,
            uuid = deviceId,
            languageCode = languageCode,
            countryCode = countryCode,
            token = token,
            osVersion = osVersion,
            appVersion = appVersion,
            advertiseAttribution = advertiseAttribution,
            huaweiApplicationId = huaweiApplicationId
        ).enqueue(object : Callback<RegisterResponse?> {
            override fun onResponse(
                call: Call<RegisterResponse?>,
                response: Response<RegisterResponse?>
            ) {
                if (response.isSuccessful) {
                    Log.d("HERMES", "token api request success")

                    // Success stores deviceId as "uuid", which sendInfo later reads when reporting
                    // tasks.
                    isRegistered = true
                    setRegistered(isRegistered, deviceId)

                    if (isDirectSendTask) {
                        sendInfo(context, taskId)
                    }
                    hermesRegisterListener?.registerSuccess()
                } else {
                    // A non-2xx response notifies failure but leaves isRegistered and the stored
                    // flags as they were.
                    Log.d("HERMES", "token api request fail ${response.body()} ${response.errorBody()}")
                    hermesRegisterListener?.registerFailure()
                }
            }

            override fun onFailure(call: Call<RegisterResponse?>, t: Throwable) {
                // A transport failure clears registration and the stored uuid.
                isRegistered = false
                setRegistered(isRegistered, "")
                hermesRegisterListener?.registerFailure()
                Log.d("HERMES", "token api request fail", t)
            }
        })
    }

    fun processBundle(
        context: Context,
        extras: Bundle,
        afterProcess: () -> Unit = {},
        parsingCallback: (extras: Bundle) -> Boolean = { false }
    ) {
        // A true result means the caller handled the extras, so all Hermes handling is skipped,
        // including afterProcess.
        if (parsingCallback(extras)) return

        // Stays 0 unless taskId was read. The finally block therefore still reports the task when
        // reading notification_campaign or afterProcess throws, as long as taskId parsed.
        var myTaskId = 0
        try {
            // Without a "hermes" extra, jsonObject is null and only afterProcess runs.
            val jsonObject = extras.getString("hermes")?.let { JSONObject(it) }
            if (jsonObject != null) {
                myTaskId = jsonObject.getInt("taskId")
                val notificationCampaign = jsonObject.getString("notification_campaign")
                setNotificationCampaign(notificationCampaign)
            }
            afterProcess()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (myTaskId != 0) {
                sendInfo(context, myTaskId)
            }
        }
    }

    /**
     * When registered, the task is reported with the stored uuid. Otherwise the device
     * re-registers from the values saved by saveParametersOfInitialize, and the success callback
     * then reports taskId.
     */
    internal fun sendInfo(context: Context, taskId: Int) {
        this.taskId = taskId
        if (isRegistered) {
            // The default is an empty string, so with preferences loaded the report goes out even
            // when no uuid was stored.
            val uuid = sharedPref?.getString("uuid", "")
            if (uuid != null) {
                HermesRepository.sendTasks(
                    taskId = taskId,
                    uuid = uuid,
                ).enqueue(sendInfoCallback())
            }
        } else {
            // Saved values default to empty strings here; an empty token makes sendToken fail fast
            // instead of calling the backend.
            sendToken(
                context = context,
                bundleId = sharedPref?.getString("bundleIdCheck", "").toString(),
                platform = sharedPref?.getString("platform", "").toString(),
                token = sharedPref?.getString("tokenCheck", "").toString(),
                isDirectSendTask = true,
                appVersion = sharedPref?.getString("appVersion", "").toString(),
                osVersion = Build.VERSION.SDK_INT.toString(),
                huaweiApplicationId = huaweiApplicationId
            )

        }
    }

    // The result of the task report is not used.
    private fun <T> sendInfoCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }

    internal fun setRegistered(isRegister: Boolean, uuid: String) {
        // Writes the flag and the uuid in one commit; the failure paths pass an empty uuid.
        editor?.putBoolean("is_registered", isRegister)?.putString("uuid", uuid)?.commit()
    }

    private fun setNotificationCampaign(key: String) {
        // Overwrites any previous campaign, so only the most recent notification's campaign is
        // kept.
        editor?.putString("notification_campaign", key)?.commit()
    }

    fun getNotificationCampaign(): String {
        // Returns an empty string when no campaign is stored.
        return sharedPref?.getString("notification_campaign", "").toString()
    }

    fun resetNotificationCampaign() {
        // Clears the campaign key in a synchronous commit.
        editor?.remove("notification_campaign")?.commit()
    }

    private fun saveParametersOfInitialize(
        bundleId: String,
        platform: HermesPlatform,
        uuid: String,
        languageCode: String,
        token: String,
        countryCode: String,
        appVersion: String,
        applicationId: String?
    ) {
        // Snapshot that checkParametersOfInitialize compares on the next token. platform,
        // bundleIdCheck, tokenCheck and appVersion also feed sendInfo's re-registration.
        editor?.putString("bundleIdCheck", bundleId)
            ?.putString("uuidCheck", uuid)
            ?.putString("platform", platform.toString())
            ?.putString("languageCodeCheck", languageCode)
            ?.putString("tokenCheck", token)
            ?.putString("countryCode", countryCode)
            ?.putString("appVersion", appVersion)
            ?.putString("attribution", advertiseAttribution.toString())
            ?.putString("applicationId", applicationId)
            ?.commit()
    }

    internal fun checkParametersOfInitialize(
        bundleId: String,
        platform: HermesPlatform,
        applicationId: String?,
        uuid: String,
        languageCode: String,
        countryCode: String,
        token: String
    ): Boolean {
        val savedPlatform = sharedPref?.getString("platform", "")
        val savedBundleId = sharedPref?.getString("bundleIdCheck", "")
        val savedUuid = sharedPref?.getString("uuidCheck", "")
        val savedLanguageCode = sharedPref?.getString("languageCodeCheck", "")
        val savedToken = sharedPref?.getString("tokenCheck", "")
        val savedAttribution = sharedPref?.getString("attribution", "")
        val savedCountryCode = sharedPref?.getString("countryCode", "")
        val savedApplicationId = sharedPref?.getString("applicationIdCheck", null)

        // True only when every argument equals its saved counterpart. On a first run the saved
        // strings are empty, so the result is false and the caller sends. A rotated token likewise
        // differs from tokenCheck and forces a resend.
        return applicationId == savedApplicationId
                && savedPlatform == platform.toString()
                && bundleId == savedBundleId
                && uuid == savedUuid
                && countryCode == savedCountryCode
                && languageCode == savedLanguageCode
                && token == savedToken
                && advertiseAttribution.toString() == savedAttribution
    }
}
