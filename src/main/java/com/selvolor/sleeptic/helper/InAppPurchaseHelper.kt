/*
 * Wraps the Play billing client for subscription purchases and restores, then reports results to a
 * BillingClientCallback. initClient must run first, because billingClient stays null until then
 * and most methods dereference it with !!. Purchases from the purchase flow (onPurchasesUpdated)
 * and from purchase history (checkIfUserHasSubscription) both go to sendSubscriptionTokenToServer.
 * That method posts a Base64 receipt and, when the server confirms premium, updates the stored
 * meta and data preferences. productId is shared state that startPurchaseFlow sets and every
 * receipt reads.
 */
package com.selvolor.sleeptic.helper

import android.app.Activity
import android.os.Handler
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.facebook.appevents.AppEventsLogger
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.model.Product
import com.selvolor.sleeptic.model.Receipt
import java.math.BigDecimal
import java.nio.charset.Charset
import java.util.Currency
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class InAppPurchaseHelper : PurchasesUpdatedListener {
    private var billingClient: BillingClient?= null
    private var activity: Activity?= null
    /**
     * Set only by startPurchaseFlow and copied into every receipt; a restore sends whatever value
     * was last set, or 0 if no purchase flow has been started.
     */
    private var productId = 0
    private var fromIntro: Boolean = false
    private var billingClientCallback: BillingClientCallback?= null

    companion object {
        private const val FREE_USER = 0
    }

    /**
     * The callback is stored before connecting because the purchase listener methods read it; the
     * client is handed to the callback only when setup returns OK, and any other result produces
     * no callback at all.
     */
    fun initClient(billingClientCallback: BillingClientCallback) {
        this.billingClientCallback = billingClientCallback
        // Registering this object as the listener routes every purchase result to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(SelvoLor.instance.applicationContext).setListener(this).build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: Int) {
                if (billingResult == BillingClient.BillingResponse.OK) {
                    billingClientCallback.onBillingClientInitialised(billingClient!!)
                }
            }

            override fun onBillingServiceDisconnected() {
                billingClientCallback.onPurchaseCompleted()
            }
        })
    }

    /**
     * Because the launch uses a safe call, a missing client means no flow starts and no error is
     * raised, although the activity and productId fields are still overwritten.
     */
    fun startPurchaseFlow(product: Product, activity: Activity, fromIntro: Boolean) {
        this.activity = activity
        this.fromIntro = fromIntro

        this.productId = product.id

        val flowParams = BillingFlowParams.newBuilder()
            .setSku(product.code)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient?.launchBillingFlow(activity, flowParams)
    }

    /**
     * An OK code with a list is sent to the server as a new purchase, and USER_CANCELED is
     * reported as a cancellation; every other code is ignored without a callback.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase?>?) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            sendSubscriptionTokenToServer(purchases, false)
        }
        if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            billingClientCallback!!.onPurchaseCanceled()
        }
    }

    /**
     * Builds the SKU list from the product codes stored in meta; if no products are stored nothing
     * is queried, and a product with a null code throws.
     */
    fun getProductsDetails() {
        if (billingClient == null) throw IllegalArgumentException(
            "billing client can not be null. Ensure to call initClient() method before"
        )
        val meta = SelvoLor.instance.aresPreferences?.meta
        val products = meta?.products
        if (products != null) {
            val skuList = mutableListOf<String>()
            for (product in products) {
                skuList.add(product.code!!)
            }

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

            // The callback fires only for an OK result with at least one SKU detail, so an empty
            // result leaves the caller without a reply.
            billingClient!!.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList ->
                if (responseCode == BillingClient.BillingResponse.OK &&
                    skuDetailsList != null && skuDetailsList.isNotEmpty()) {

                    billingClientCallback!!.onSkuDetails(skuDetailsList)

                }
            }
        }
    }

    /**
     * For example, two purchases become the JSON text "[{...},{...}]", are encoded as UTF-8 bytes
     * and then Base64, and the result is sent as one receipt.
     */
    private fun sendSubscriptionTokenToServer(purchases: List<Purchase?>, isRestore: Boolean) {
        val receipt = Receipt()
        receipt.platform = "Android"
        receipt.product_id = productId
        val jsonArray = JSONArray()

        // If any purchase is null or its JSON fails to parse, the whole array is dropped and an
        // empty byte array is encoded, but the request is still sent.
        val purchaseTokenByte = try {
            for (purchase in purchases) {
                jsonArray.put(JSONObject(purchase!!.originalJson))
            }
            jsonArray.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            byteArrayOf()
        }

        receipt.receipt_code =
            Base64.encodeToString(
                purchaseTokenByte,
                Base64.DEFAULT
            )
        // String interpolation turns a missing meta or api_token into the literal text "Bearer
        // null".
        val bearerToken = "Bearer ${SelvoLor.instance.aresPreferences?.meta?.api_token}"

        RetrofitFactory.instance.sslService.sendSubscriptionReceipt(receipt, bearerToken).enqueue(object : BaseCallback<Map<String, Any>>() {
            override fun onResponseSuccess(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {
                if (response!!.isSuccessful) {
                    // Only the text "true", in any letter case, counts as premium: a missing key
                    // becomes "null" and a numeric 1 becomes "1", and both read as false.
                    if ((response.body() as Map<*, *>?)?.get("is_premium").toString().toBoolean()) {

                        val data = SelvoLor.instance.aresPreferences?.data
                        val meta = SelvoLor.instance.aresPreferences?.meta
                        // The expiry is stored as its string form, so a missing expire_date is
                        // saved as "null".
                        meta?.current_subscription_expiration_date = (response.body() as Map<*, *>?)?.get("expire_date").toString()
                        // The changed object is assigned back to metaObject so the update goes
                        // through that preference setter.
                        if (meta != null) {
                            SelvoLor.instance.aresPreferences?.metaObject = meta
                        }
                        data?.is_premium = 1
                        if (data != null) {
                            SelvoLor.instance.aresPreferences?.dataObject = data
                        }

                        // Observers of liveEvent receive an empty-string signal 200 ms after the
                        // preferences are updated.
                        Handler().postDelayed({
                            SelvoLor.instance.liveEvent?.value = ""
                        }, 200)

                        // On a premium result, onPurchase is called only for restores, and
                        // onPurchaseCompleted follows for both kinds of result.
                        if (isRestore) {
                            billingClientCallback!!.onPurchase(isRestore)
                        }
                        destroyBillingClient()
                        billingClientCallback!!.onPurchaseCompleted()

                    } else {

                        // Neither a non-premium nor an unsuccessful response calls
                        // onPurchaseCompleted, so the caller only receives onPurchase.
                        billingClientCallback!!.onPurchase(isRestore)
                    }
                } else {
                    billingClientCallback!!.onPurchase(isRestore)
                }
            }

            // A transport failure always reports false, even when a restore was in progress.
            override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                super.onFailure(call, t)
                billingClientCallback!!.onPurchase(false)
            }
        })
    }

    private fun logPurchaseToFacebook(purchase: Purchase) {
        val skuList = mutableListOf<String>()
        skuList.add(purchase.sku)

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        billingClient!!.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList ->
            if (responseCode == BillingClient.BillingResponse.OK &&
                skuDetailsList != null && skuDetailsList.isNotEmpty()) {

                val logger = AppEventsLogger.newLogger(SelvoLor.instance)

                val priceCurrencyCode = skuDetailsList[0].priceCurrencyCode
                val currencyMicros  = skuDetailsList[0].priceAmountMicros
                val currency = currencyMicros.div(1000000)
                val currencyFormat = Currency.getInstance(priceCurrencyCode)

                logger.logPurchase(BigDecimal(currency), currencyFormat)

                destroyBillingClient()
            }
        }
    }

    /**
     * Requires initClient to have run first. A non-empty subscription history is sent as a
     * restore; otherwise the client is torn down and the caller receives completion followed by
     * onPurchase(false).
     */
    fun checkIfUserHasSubscription() {
        billingClient!!.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { responseCode, purchasesList ->
            if (responseCode == BillingClient.BillingResponse.OK && purchasesList != null && purchasesList.isNotEmpty()){
                sendSubscriptionTokenToServer(purchasesList, true)

            } else {
                destroyBillingClient()
                billingClientCallback?.onPurchaseCompleted()
                billingClientCallback!!.onPurchase(false)
                Logger.log("user has no active subs")
            }
        }
    }

    fun destroyBillingClient() {
        if (billingClient != null) {
            if (!billingClient!!.isReady) billingClient!!.endConnection()
        }
    }
}
