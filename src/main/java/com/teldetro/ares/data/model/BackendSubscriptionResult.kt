package com.teldetro.ares.data.model

/**
 * What the backend answered when a purchase was validated: whether the validation request itself
 * went through, whether the purchase is valid, and until when the subscription runs.
 */
data class BackendSubscriptionResult(
    val validationRequestSuccessful: Boolean,
    val purchaseValidated: Boolean = false,
    val expirationDate: String? = null
)
