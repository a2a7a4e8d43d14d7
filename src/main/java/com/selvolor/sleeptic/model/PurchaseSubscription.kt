/*
 * Holds a nullable, mutable list of subscription items that defaults to null rather than empty.
 */
package com.selvolor.sleeptic.model

import java.util.ArrayList

data class PurchaseSubscription(var subscriptions: ArrayList<PurchaseSubscriptionItem>? = null)
