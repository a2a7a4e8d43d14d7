/*
 * Base billing listener whose methods all do nothing, so subclasses override only the events they
 * need.
 */
package com.selvolor.sleeptic.helper

open class BillingClientCallback {
    open fun onBillingClientInitialised(value: Any) {}
    open fun onSkuDetails(value: Any) {}
    open fun onPurchaseCompleted() {}
    open fun onPurchase(isRestore: Boolean) {}
    open fun onPurchaseCanceled() {}
}
