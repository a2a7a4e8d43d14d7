// Stand-in for the maker's private kairos.core library (server-driven paywalls; no registry serves
// it). It keeps what it is configured with and reports on manager.eventbus.EventBus like the real
// one: KAIROS_READY once initialised. There is no Kairos paywall server here, so a paywall request
// answers DO_NOT_SHOW, nothing is ever bought through it and no receipt is ever validated: it
// answers unpaid.
package kairos.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kairos.core.models.KairosEnvironment
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.SubscriptionValidation
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.ValidationType

object Kairos {
    private val main = Handler(Looper.getMainLooper())

    var apiKey: String? = null
        private set
    var environment: KairosEnvironment? = null
        private set
    var deviceId: String? = null
        private set
    var country: String? = null
        private set
    var language: String? = null
        private set
    var environmentStyle: KairosEnvironmentStyle? = null
        private set

    /** The last receipt validation; nothing was validated until a purchase went through Kairos. */
    var subscriptionValidation = SubscriptionValidation()
        private set

    private var onNothingToRestore: () -> Unit = {}
    private var eventListener: (String) -> Unit = {}
    private var skuErrorListener: (String, String?) -> Unit = { _, _ -> }

    /** Initialises Kairos; KAIROS_READY follows on the main thread, after the caller's own setup. */
    fun initKairosWith(application: Application, activity: Activity, apiKey: String, environment: KairosEnvironment) {
        this.apiKey = apiKey
        this.environment = environment
        main.post { EventBus.publish(EventModel(KairosEvent.KAIROS_READY.value, "Kairos ready")) }
    }

    fun setUserProperties(deviceId: String, country: String, language: String) {
        this.deviceId = deviceId
        this.country = country
        this.language = language
    }

    fun updateUserProperties(country: String, language: String, environmentStyle: KairosEnvironmentStyle) {
        this.country = country
        this.language = language
        this.environmentStyle = environmentStyle
    }

    fun setOnNothingToRestore(listener: () -> Unit) {
        onNothingToRestore = listener
    }

    fun setKairosEventListener(listener: (String) -> Unit) {
        eventListener = listener
    }

    fun setSkuErrorListener(listener: (String, String?) -> Unit) {
        skuErrorListener = listener
    }

    /**
     * Asks for the paywall of action. Without a Kairos paywall server nothing is configured for
     * any action, so the answer is DO_NOT_SHOW.
     */
    fun showPaywall(activity: Activity, action: String, extraDatas: Bundle?, onError: (String?) -> Unit) {
        EventBus.publish(EventModel(KairosEvent.PAYWALL_REQUESTED.value, action))
        EventBus.publish(EventModel(KairosEvent.DO_NOT_SHOW.value, "No paywall for $action"))
    }

    /** Closes an open Kairos paywall; none is ever open here. */
    fun closePaywall() {}

    /** Nothing was bought through Kairos, so there is nothing to consume. */
    fun consumeProduct(productId: String) {
        EventBus.publish(EventModel(KairosEvent.CONSUME_FAILURE.value, "No purchase of $productId to consume"))
    }

    /** Validates the receipts of purchases made through Kairos; there are none, so nothing is sent. */
    fun validateReceipt(validationType: ValidationType) {
        eventListener("Nothing to validate ($validationType)")
    }
}
