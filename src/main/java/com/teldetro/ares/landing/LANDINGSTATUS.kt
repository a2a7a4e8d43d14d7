package com.teldetro.ares.landing

/** The outcomes of a landing request, published on AresBus inside a LandingResult. */
enum class LANDINGSTATUS {
    BOUGHT,
    CANCELED,
    CLOSED,
    DO_NOT_OPEN,
    LANDING_REQUESTED,
    LANDING_REQUESTED_RESPONSE,
    ZOTLO_RESPONSE_FAILED,
    CONSUME_SUCCESS,
    CONSUME_FAILURE
}
