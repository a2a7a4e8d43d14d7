// Stand-in for the maker's private manager.purchasekit library (no registry serves it): Play
// Billing for the SDK landing. It hands every call on to the billing client
// (com.android.billingclient.api) and posts the outcomes on manager.eventbus.EventBus with the
// codes of PurchaseKitEvent. With no Play Store reachable (everywhere but tests that set one up)
// every purchase ends in PURCHASE_FAILED: it answers unpaid.
package manager.purchasekit

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import manager.eventbus.EventBus
import manager.eventbus.EventModel

/** The EventModel types PurchaseKit posts; the message is said at each. */
object PurchaseKitEvent {
    /** A purchase went through; message: the purchase's original JSON. */
    const val PURCHASED = 10
    /** The buyer cancelled; message: the product code. */
    const val CANCELED = 11
    /** A purchase could not be made; message: the reason. */
    const val FAILED = 12
    /** A restore found a purchase; message: its original JSON. */
    const val RESTORED = 13
    /** A restore found nothing; message: the kind of product looked for. */
    const val NOTHING_TO_RESTORE = 14
}

/** How a receipt is validated: as a subscription or as a one-time product. */
enum class ValidationType { SUBSCRIPTION, IN_APP }

object PurchaseKit : PurchasesUpdatedListener {
    private var client: BillingClient? = null
    private var products: List<String> = emptyList()
    private var pendingSku: String? = null

    /** Store details of the products, by code, once the store answered. */
    val skuDetails = mutableMapOf<String, SkuDetails>()

    /** Connects to billing for these product codes and asks the store about them. */
    fun initBillingWith(application: Application, productList: List<String>) {
        products = productList.toList()
        val billing = client ?: BillingClient.newBuilder(application).setListener(this).build().also { client = it }
        connect(billing) { ready ->
            if (ready) {
                val params = SkuDetailsParams.newBuilder().setSkusList(products).setType(BillingClient.SkuType.SUBS).build()
                billing.querySkuDetailsAsync(params) { code, details ->
                    if (code == BillingClient.BillingResponse.OK && details != null) {
                        details.forEach { skuDetails[it.sku] = it }
                    }
                }
            }
        }
    }

    /** Starts buying the subscription sku; the outcome arrives on EventBus. */
    fun purchase(activity: Activity, sku: String) {
        val billing = client ?: BillingClient.newBuilder(activity.application).setListener(this).build().also { client = it }
        connect(billing) { ready ->
            if (!ready) {
                EventBus.publish(EventModel(PurchaseKitEvent.FAILED, "Billing is unavailable"))
                return@connect
            }
            pendingSku = sku
            billing.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setSku(sku).setType(BillingClient.SkuType.SUBS).build()
            )
        }
    }

    /** Looks for an earlier subscription purchase; posts RESTORED for the latest, else NOTHING_TO_RESTORE. */
    fun restorePurchases(application: Application) {
        val billing = client ?: BillingClient.newBuilder(application).setListener(this).build().also { client = it }
        connect(billing) { ready ->
            if (!ready) {
                EventBus.publish(EventModel(PurchaseKitEvent.FAILED, "Billing is unavailable"))
                return@connect
            }
            billing.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { code, history ->
                val latest = if (code == BillingClient.BillingResponse.OK) history?.maxByOrNull { it.purchaseTime } else null
                if (latest != null) {
                    EventBus.publish(EventModel(PurchaseKitEvent.RESTORED, latest.originalJson))
                } else {
                    EventBus.publish(EventModel(PurchaseKitEvent.NOTHING_TO_RESTORE, BillingClient.SkuType.SUBS))
                }
            }
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        when {
            responseCode == BillingClient.BillingResponse.OK && !purchases.isNullOrEmpty() ->
                purchases.forEach { EventBus.publish(EventModel(PurchaseKitEvent.PURCHASED, it.originalJson)) }
            responseCode == BillingClient.BillingResponse.USER_CANCELED ->
                EventBus.publish(EventModel(PurchaseKitEvent.CANCELED, pendingSku ?: ""))
            else ->
                EventBus.publish(EventModel(PurchaseKitEvent.FAILED, "Billing response $responseCode"))
        }
        pendingSku = null
    }

    private fun connect(billing: BillingClient, then: (Boolean) -> Unit) {
        if (billing.isReady) {
            then(true)
            return
        }
        billing.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                then(responseCode == BillingClient.BillingResponse.OK)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
