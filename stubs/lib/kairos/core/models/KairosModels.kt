// Stand-in for the maker's private kairos.core library: its environments, styles, the event codes
// it posts on manager.eventbus.EventBus, and the result of a receipt validation.
package kairos.core.models

import manager.eventbus.EventModel

enum class KairosEnvironment { SANDBOX, PRODUCTION }

enum class KairosEnvironmentStyle(val value: Int) { LIGHT(1), DARK(2) }

enum class KairosEvent(val value: Int) {
    KAIROS_READY(81001),
    PAYWALL_REQUESTED(81002),
    PAYWALL_RESPONSE_RECEIVED(81003),
    PAYWALL_RESPONSE_FAILURE(81004),
    DO_NOT_SHOW(81005),
    PURCHASE(81006),
    CANCELED(81007),
    CLOSED(81008),
    SUBSCRIPTION_VALIDATION(81009),
    ZOTLO_RESPONSE_FAILED(81010),
    CONSUME_SUCCESS(81011),
    CONSUME_FAILURE(81012)
}

/** The event code of a finished receipt validation, read from any event. */
val EventModel.SUBSCRIPTION_VALIDATION: Int
    get() = KairosEvent.SUBSCRIPTION_VALIDATION.value

data class SubscriptionValidation(
    val validationRequestSuccessful: Boolean = false,
    val purchaseValidated: Boolean = false,
    val expirationDate: String? = null
)
