package com.teldetro.ares.landing

/** Error codes of the landing, carried by the AresException/AresApiCallException it reports. */
enum class LandingError(val ERROR_CODE: Int) {
    NOT_HAVE_ANY_PRODUCTS(4001),
    GET_LANDING_IS_NULL(4002),
    PURCHASE_NOT_VALIDATED(4003)
}
