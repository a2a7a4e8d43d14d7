/*
 * Carries a purchase outcome as a nullable success flag, an error code and message, and
 * subscription data.
 */
package com.selvolor.sleeptic.model

data class PurchaseResponse(
    var success: Boolean? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    var data: PurchaseSubscription? = null
)
