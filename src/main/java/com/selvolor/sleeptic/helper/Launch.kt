/*
 * Runs the app's startup sequence: it gets a device id, registers the device if it has not been
 * registered yet, then calls the init endpoint and stores what comes back in the app's
 * preferences. Construction alone starts the chain: getDeviceId leads to startFlow, which calls
 * register and then init, or init directly. The init response either stops the flow through
 * onForceUpdate or stores keys, meta and data and then sets up Adjust. After that the flow goes
 * back to the host through LaunchFlow.checkSubscription. Shared state lives in the SelvoLor
 * preferences and in the adjustAttr polling subscription.
 */
package com.selvolor.sleeptic.helper

import android.os.AsyncTask
import android.util.Log
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.model.DutiesResponse
import com.selvolor.sleeptic.model.Init
import com.selvolor.sleeptic.model.InitResponse
import com.selvolor.sleeptic.model.Register
import com.selvolor.sleeptic.model.SubscriptionSdkRegisterItem
import com.selvolor.sleeptic.view.activity.MainActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * The owner must implement LaunchFlow, because the callbacks made during the startup chain are its
 * only way of learning the outcome.
 */
class Launch(private val launchFlow: LaunchFlow) {
    /**
     * Holds the advertising id, or the random UUID used when that lookup throws. The value is also
     * copied into preferences.adId.
     */
    private var deviceId: String? = null
    /**
     * The polling subscription for Adjust attribution. It is disposed as soon as an attribution is
     * stored or the polling completes.
     */
    private var adjustAttr: Disposable? = null

    /**
     * Because the chain starts here, the network work begins as soon as an instance exists.
     */
    init {
        getDeviceId()
    }

    /**
     * A call that fails or returns an empty body goes no further, so neither fillScreen nor
     * dutiesList runs.
     */
    private fun init() {
        RetrofitFactory.getInstance().sslService.init(initBody()).enqueue(object : BaseCallback<InitResponse>() {
            override fun onResponseSuccess(call: Call<InitResponse>, response: Response<InitResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    fillScreen(response.body()!!)
                    // This runs after fillScreen even when a forced update was signalled, so
                    // duties are still fetched in that case.
                    dutiesList()
                }
            }
        })
    }

    private fun dutiesList() {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
        RetrofitFactory.getInstance().httpService.duties().enqueue(object : BaseCallback<DutiesResponse>() {
            override fun onResponseSuccess(call: Call<DutiesResponse>, response: Response<DutiesResponse>) {


                // The loading indicator is hidden on every response that reaches this callback,
                // including unsuccessful ones.
                EventBus.getDefault().post(MainActivity.HIDE_LOADING)

                if (response.isSuccessful) {
                    if (response.body()?.data != null) {
                        // A null or empty list leaves any previously stored duties unchanged.
                        if (response.body()!!.data!!.isNotEmpty())
                            SelvoLor.instance.aresPreferences?.duties = response.body()!!
                    }
                }

            }
        })

    }

    private fun fillScreen(initResponse: InitResponse) {
        // Both meta and force_update are asserted non-null, so a response that lacks either one
        // throws here.
        if (initResponse.meta!!.force_update!!) {
            launchFlow.onForceUpdate()
            return
        }
        checkIfNewLangFileExist(initResponse)
    }

    private fun checkIfNewLangFileExist(initResponse: InitResponse) {
        if (initResponse.meta?.updated_static_keys != null) {
            // Static keys are stored before metaObject is replaced, and only when the response
            // contains them.
            initResponse.meta?.updated_static_keys?.let { SelvoLor.instance.aresPreferences!!.updateStaticKeys(it) }
        }
        initResponse.meta?.let {
            SelvoLor.instance.aresPreferences!!.metaObject = it
        }
        initResponse.data?.let {
            SelvoLor.instance.aresPreferences!!.dataObject = it
        }
        // This reads preferences.meta and not the local response, so the stored value decides
        // whether Adjust runs.
        if (SelvoLor.instance.aresPreferences?.meta?.adjust_enabled == true) {
            Adjust.setEnabled(true)
            Adjust.getAdid()
            // Poll for the Adjust attribution until it arrives or the timeout hits
            adjustAttr = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .repeat(if (SelvoLor.instance.aresPreferences?.meta?.adjust_enabled == true) 20 else 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { Logger.log("Adjust Attribute gelmedi") }
                    .subscribe({ getAdjustAttr() },
                            { it -> Logger.log(it.message ?: "") },
                            {
                                // This completion path covers the case where no attribution
                                // arrived during the polling, so the flow still moves on to
                                // checkSubscription.
                                launchFlow.checkSubscription()
                                adjustAttr?.dispose()
                            })
        } else {
            // The stored attribution is removed so that a value from an earlier run is not used
            // while Adjust is off.
            SelvoLor.instance.aresPreferences?.removeObject("ADJUST_ATTRIBUTES")
            Adjust.setEnabled(false)
            launchFlow.checkSubscription()
        }

    }

    private fun getAdjustAttr() {
        Utils.getAdjustId()
        // A null attribution does nothing, and the next timer tick tries again. On the first
        // non-null value the attribution is stored, the flow continues, and disposing the
        // subscription stops the remaining ticks and the completion callback.
        Adjust.getAttribution()?.let {
            SelvoLor.instance.aresPreferences?.putObject("ADJUST_ATTRIBUTES", it)
            launchFlow.checkSubscription()
            adjustAttr?.dispose()
        }
    }


    private fun register() {
        RetrofitFactory.getInstance().sslService.register(registerBody()).enqueue(object : BaseCallback<Any>() {
            override fun onResponseSuccess(call: Call<Any>, response: Response<Any>) {
                // Both 200 and 204 count as success. The registered flag is set before init so
                // that the next launch skips register.
                if (response.code() == 204 || response.code() == 200) {
                    SelvoLor.instance.aresPreferences!!.setHasUserBeenRegistered(true)
                    init()
                }
            }

        })
    }

    fun sendPushToken() {
    }

    private fun initBody(): Init {
        val init = Init()
        // The same stored id sent here is the one that register used.
        init.device_id = SelvoLor.instance.aresPreferences!!.adId
        init.secret = SelvoLor.instance.aresPreferences!!.secret
        Log.d("isAdjustEnable", SelvoLor.instance.aresPreferences!!.adId)
        init.app_platform = Utils.appPlatform()
        init.app_version = Utils.appVersion()
        init.time_zone = Utils.timeZone()
        // When preferences hold no meta yet, DEFAULT_DATE is sent instead of the stored
        // lang_file_updated_date.
        init.lang_file_updated_date = if (SelvoLor.instance.aresPreferences!!.meta == null)
            DEFAULT_DATE
        else
            SelvoLor.instance.aresPreferences!!.meta?.lang_file_updated_date

        return init
    }

    private fun registerBody(): Register {
        val register = Register()
        register.device_id = SelvoLor.instance.aresPreferences!!.adId
        register.app_platform = Utils.appPlatform()
        // The secret comes from Utils here, while initBody reads the one stored in preferences.
        register.secret = Utils.secret()
        // The !! on countryCode throws if it returns null.
        register.country_code = Utils.countryCode()!!.toUpperCase()
        register.language_code = Utils.languageCode()
        register.mobile_network_code = Utils.mobileNetworkCode()
        register.mobile_country_code = Utils.mobileCountryCode()
        register.service_security_code = Utils.systemSecurityCode()
        register.time_zone = Utils.timeZone()

        return register
    }

    private fun registerBodyV2(): SubscriptionSdkRegisterItem {
        val registerBody = SubscriptionSdkRegisterItem()
        registerBody.uuid = SelvoLor.instance.aresPreferences!!.adId.toString()
        registerBody.platform = Utils.appPlatform()
        registerBody.countryCode = Utils.countryCode()!!.toUpperCase()
        registerBody.languageCode = Utils.languageCode()

        return registerBody
    }

    /**
     * An id counts as missing when it is null or empty. The lookup runs on a background thread. If
     * one of the caught exceptions is thrown, a log line is written, a generated id is stored
     * instead and startFlow is called.
     */
    private fun getDeviceId() {
        // The second test is just adId == "", because the elvis fallback of null changes nothing.
        if ((SelvoLor.instance.aresPreferences?.adId == null) || (SelvoLor.instance.aresPreferences?.adId
                        ?: null) == "") {
            // The advertising id lookup blocks, so it runs off the caller's thread. As a result,
            // startFlow runs on a background thread in this branch and on the constructing thread
            // in the else branch.
            AsyncTask.execute {
                try {
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(SelvoLor.instance)
                    deviceId = advertisingIdInfo?.id
                    val adId = deviceId
                    SelvoLor.instance.aresPreferences!!.adId = adId!!
                    Logger.log("ad id= $adId")
                    startFlow()
                } catch (e: IOException) {
                    Logger.log("Ad id alınamadı!")
                    startFlowWithGeneratedId()
                } catch (e: GooglePlayServicesRepairableException) {
                    Logger.log("Ad id alınamadı!")
                    startFlowWithGeneratedId()
                } catch (e: GooglePlayServicesNotAvailableException) {
                    Logger.log("Ad id alınamadı!")
                    startFlowWithGeneratedId()
                }
            }
        } else {
            startFlow()
        }
    }

    private fun startFlowWithGeneratedId() {
        // A new UUID is created on each call, but because it is stored in adId, later launches
        // take the else branch and reuse it.
        deviceId = UUID.randomUUID().toString()
        SelvoLor.instance.aresPreferences!!.adId = deviceId!!
        startFlow()
    }

    private fun startFlow() {
        // A registered device goes straight to init. Otherwise register calls init once it
        // succeeds.
        if (SelvoLor.instance.aresPreferences!!.hasUserBeenRegistered()) {
            init()
        } else {
            register()
        }
    }

    interface LaunchFlow {
        fun onForceUpdate()

        fun onInitSuccess()

        fun checkSubscription()
    }

    companion object {
        /**
         * initBody sends this as lang_file_updated_date until preferences hold a meta object.
         */
        private var DEFAULT_DATE = "2016-01-04 14:53:19"
    }


}
