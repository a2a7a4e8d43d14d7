package com.lannevex.pulpo

import android.app.Activity
import android.util.Log
import com.lannevex.pulpo.di.RepositoryModule
import com.lannevex.pulpo.manager.AdmostMediation
import com.lannevex.pulpo.manager.MediationFactoryManager
import com.lannevex.pulpo.manager.MediationManager
import com.lannevex.pulpo.manager.MopubMediation
import com.lannevex.pulpo.models.AdInfo
import com.lannevex.pulpo.models.MediationEvent
import com.lannevex.pulpo.models.PulpoConfigResponse
import com.lannevex.pulpo.models.PulpoEnvironment
import com.lannevex.pulpo.models.PulpoUserProperties
import com.lannevex.pulpo.repository.PulpoRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import retrofit2.Response

/**
 * Main class of the Pulpo SDK.

 * PulpoEnvironment can be set to SANDBOX environment for development.
 * @property environment Pulpo Environment
 * @property pulpoUserProperties Object contains additional user information for targeting
 *
 */

object Pulpo {
    private var environment: PulpoEnvironment? = null
    private var pulpoUserProperties: PulpoUserProperties? = null
    private var apiKey: String? = null
    /**
     * Set only by init. handleResponse reads it to start AdMost, so init must run before
     * setUserProperties or updateUserProperties.
     */
    private lateinit var activity: Activity
    private var activeProvider: MediationFactoryManager? = null
    private var pulpoResponse: PulpoConfigResponse? = null
    internal var firstAdTime = true
    internal var delayTime: Long = 0
    internal var adInterval: Long = 0
    internal var lastAdTime: Long = 0
    /**
     * Created in init. fetchConfig reads it inside the coroutine, so a config fetched before init
     * fails there.
     */
    private lateinit var repository: PulpoRepository

    /**
     * GlobalScope.launch with no dispatcher runs handleResponse on Dispatchers.Default, not the
     * main thread.
     */
    private fun fetchConfig(pulpoUserProperties: PulpoUserProperties) {
        GlobalScope.launch {
            handleResponse(repository.getMediationInfo(pulpoUserProperties))
        }
    }

    private fun findActionAdUnit(action: String): AdInfo? {
        val actionMap = pulpoResponse
            ?.actions
            ?.filter { it.key == action }
        // Without a config the caller gets an empty AdInfo; with a config a missing action yields null
        return if (actionMap != null) actionMap[action] else AdInfo(null, null, null)
    }

    private fun handleResponse(response: Response<PulpoConfigResponse>) {
        if (response.isSuccessful && response.body() != null) {
            pulpoResponse = response.body()
            MediationManager.provideMediationManager(pulpoResponse?.provider)
            // The config gives seconds and these fields hold milliseconds. For example,
            // first_ad_time 5 gives 5000. A missing value gives 0 here and 30000 (30 s) for
            // adInterval.
            delayTime = pulpoResponse?.first_ad_time?.times(1000L) ?: 0L
            adInterval = pulpoResponse?.ad_interval?.times(1000L) ?: 30000L
            // The first-ad delay counts from the moment the config arrives, because
            // AdmostMediation.show compares against lastAdTime.
            lastAdTime = System.currentTimeMillis()
            // Only AdMost starts here with the provider token. MoPub starts later in loadAd with a
            // unit id instead.
            if (MediationManager.activeProvider == AdmostMediation) MediationManager.activeProvider?.initMediation(
                activity,
                (pulpoResponse?.provider_token).toString()
            )
            // Published after the provider and timings are set, so a listener reacting to it can
            // call loadAd straight away.
            EventBus.publish(EventModel(MediationEvent.PULPO_READY.value, ""))
        } else {
            Log.d("ERROR_RESPONSE", response.message().toString())
        }

    }

    /**
     * This method stores the given values in local variables and creates the repository.
     * @param activity current activity context
     * @param apiKey Pulpo API key
     * @param environment Pulpo Environment
     */

    fun init(activity: Activity, apiKey: String, environment: PulpoEnvironment) {
        this.activity = activity
        Pulpo.apiKey = apiKey
        Pulpo.environment = environment
        repository = RepositoryModule.providePulpoRepository(apiKey, environment)
    }


    /**
     * This method invokes Mediation Manager Service depends on Provider returned.
     * @param pulpoUserProperties Object contains additional user information for targeting
     */

    fun setUserProperties(pulpoUserProperties: PulpoUserProperties) {
        this.pulpoUserProperties = pulpoUserProperties
        fetchConfig(pulpoUserProperties)
    }

    /**
     * This method call manually when some user targeting info updated and invoke Mediation Manager Service depends on Provider returned.
     * @param pulpoUserProperties Object contains additional user information for targeting
     */

    fun updateUserProperties(pulpoUserProperties: PulpoUserProperties) {
        this.pulpoUserProperties = pulpoUserProperties
        fetchConfig(pulpoUserProperties)
    }

    /**
     * This method use for load ad according to user's action.
     * @param activity current activity context
     * @param action If this "id" value matches the panel id, the relevant ad will be loaded
     */

    fun loadAd(activity: Activity, action: String) {
        // If no unit is found, unit_id.toString() passes the text "null" on as the ad id.
        val adInfo = findActionAdUnit(action)
        // MoPub receives the unit id through initMediation. Other providers load through
        // requestInterstitial.
        if (MediationManager.activeProvider == MopubMediation) {
            MediationManager.activeProvider?.initMediation(activity, adInfo?.unit_id.toString())
        } else MediationManager.activeProvider?.requestInterstitial(
            activity,
            adInfo?.unit_id.toString(),action
        )
    }

    /**
     * This method use for show ad according to user's action.
     */
    fun showAd() {
        // Does nothing until a config has selected a provider.
        MediationManager.activeProvider?.show()
    }

}
