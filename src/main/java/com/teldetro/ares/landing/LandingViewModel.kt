package com.teldetro.ares.landing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.aresbus.AresBus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.PurchaseKit
import manager.purchasekit.PurchaseKitEvent
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The state and actions of the landing screen (variable vm of the landing templates): the
 * configuration AresLanding got from the server, the product on offer, buying and restoring it
 * through PurchaseKit, the receipt check with the ares server, and the one result of the landing
 * (BOUGHT, CANCELED or CLOSED) published on AresBus.
 */
class LandingViewModel(val aresLanding: AresLanding) : ViewModel(), Observable, KoinComponent {
    private val callbacks = PropertyChangeRegistry()
    private val networkFactory: NetworkFactory by inject()

    /** The configuration on show; an empty one when AresLanding has none. */
    val landing: Landing = try {
        aresLanding.landingConfig.landing
    } catch (e: UninitializedPropertyAccessException) {
        Landing()
    }

    /** The product the action button buys: the one marked selected, else the first with a code. */
    val product: LandingProduct? = landing.products?.filter { it.code != null }?.let { products ->
        products.firstOrNull { it.selected } ?: products.firstOrNull()
    }

    /** The landing's result once it ends; the screen closes on it. */
    val result = MutableLiveData<LANDINGSTATUS>()

    /** A message for the user (purchase problems). */
    val message = MutableLiveData<String>()

    private var finished = false

    /** Set while a purchase or restore started on this landing is under way; other landings' events are not ours. */
    private var purchasing = false
    private val purchaseEvents: Disposable = EventBus.subscribe(Consumer<EventModel> { onPurchaseEvent(it) })

    init {
        aresLanding.isPurchaseCancelled = false
    }

    /** Buys the product on offer; the outcome arrives from PurchaseKit on EventBus. */
    fun actionButtonClicked(activity: Activity) {
        val code = product?.code
        if (code == null) {
            message.value = staticText("APPSTORE_PRODUCT_NOT_FOUND_ERROR_DESCRIPTION", "This product is not available.")
            return
        }
        purchasing = true
        PurchaseKit.purchase(activity, code)
    }

    fun cancelClicked(view: View) {
        close()
    }

    fun restoreButtonClicked(view: View) {
        purchasing = true
        PurchaseKit.restorePurchases(view.context.applicationContext as Application)
    }

    fun openTermsOfUse(view: View) {
        openUrl(view, landing.terms_url)
    }

    fun openPrivacyPolicy(view: View) {
        openUrl(view, landing.privacy_url)
    }

    /** Ends the landing without a purchase: CANCELED when a purchase was cancelled on it, else CLOSED. */
    fun close() {
        finish(if (aresLanding.isPurchaseCancelled) LANDINGSTATUS.CANCELED else LANDINGSTATUS.CLOSED)
    }

    private fun openUrl(view: View, url: String?) {
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (view.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            view.context.startActivity(intent)
        } catch (e: Exception) {
            message.value = url
        }
    }

    private fun onPurchaseEvent(event: EventModel) {
        if (!purchasing || finished) return
        if (event.type in PurchaseKitEvent.PURCHASED..PurchaseKitEvent.NOTHING_TO_RESTORE) purchasing = false
        when (event.type) {
            PurchaseKitEvent.PURCHASED, PurchaseKitEvent.RESTORED -> validate(event.message)
            PurchaseKitEvent.FAILED -> message.postValue(
                staticText("APPSTORE_PURCHASE_FAILED_ERROR_DESCRIPTION", "The purchase could not be completed.")
            )
            PurchaseKitEvent.NOTHING_TO_RESTORE -> aresLanding.onRestoreEmpty()
        }
    }

    /**
     * Sends the purchase to the ares server; its answer is published as a BackendSubscriptionResult
     * and, for a valid purchase, the landing ends BOUGHT.
     */
    private fun validate(purchaseJson: String) {
        val purchase = try {
            JsonParser.parseString(purchaseJson).asJsonObject
        } catch (e: Exception) {
            JsonObject()
        }
        fun field(name: String) = purchase.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val body = hashMapOf(
            "platform" to "Android",
            "product_id" to field("productId"),
            "purchase_token" to field("purchaseToken"),
            "order_id" to field("orderId"),
            "purchase_time" to field("purchaseTime"),
            "receipt" to purchaseJson
        )
        networkFactory.call(
            "landing/validate",
            NetworkFactory.RequestType.POST,
            bodyParams = body,
            callBack = object : AresNetworkResponseListener {
                override fun OnSuccess(response: Response) {
                    val answer = try {
                        JsonParser.parseString(response.body?.string() ?: "").asJsonObject
                    } catch (e: Exception) {
                        null
                    }
                    if (answer == null) {
                        validationFailed()
                        return
                    }
                    val validated = answer.get("validated")?.asBoolean ?: false
                    val expiration = answer.get("expiration_date")?.takeIf { it.isJsonPrimitive }?.asString
                    AresBus.publish(
                        AresModelWrapper(
                            BackendSubscriptionResult::class.java.simpleName,
                            BackendSubscriptionResult(true, purchaseValidated = validated, expirationDate = expiration)
                        )
                    )
                    if (validated) {
                        finish(LANDINGSTATUS.BOUGHT)
                    } else {
                        AresBus.publish(AresApiCallException(LandingError.PURCHASE_NOT_VALIDATED.ERROR_CODE, "Purchase not validated"))
                        validationFailed()
                    }
                }

                override fun OnFail(aresApiCallException: AresApiCallException) = validationFailed()

                override fun OnNetworkError() = validationFailed()
            }
        )
    }

    private fun validationFailed() {
        message.postValue(staticText("APPSTORE_VALIDATION_ERROR_DESCRIPTION", "Your purchase could not be verified. Try Restore later."))
    }

    @Synchronized
    private fun finish(status: LANDINGSTATUS) {
        if (finished) return
        finished = true
        aresLanding.isLandingOpen = false
        AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(status)))
        result.postValue(status)
    }

    private fun staticText(key: String, fallback: String): String =
        aresLanding.cacheManager.getStaticKeys()[key] ?: fallback

    override fun onCleared() {
        purchaseEvents.dispose()
        super.onCleared()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
