package com.teldetro.logger.model

import android.os.Bundle

/**
 * One analytics event of the SDK: a Firebase event name and its parameters. The companion builds
 * the events the SDK sends; error codes tell the failure apart ("10000" no connection, "10001" the
 * server refused, or the HTTP code).
 */
class AresFirebaseEvents(val name: String, val params: Bundle = Bundle()) {

    companion object {
        val registerSuccess: AresFirebaseEvents
            get() = AresFirebaseEvents("ares_register_success")

        fun registerFailure(errorCode: String) =
            AresFirebaseEvents("ares_register_failure", Bundle().apply { putString("error_code", errorCode) })

        fun initFailure(errorCode: String) =
            AresFirebaseEvents("ares_init_failure", Bundle().apply { putString("error_code", errorCode) })

        fun aresLandingCannotOpenEmpty() = AresFirebaseEvents("ares_landing_cannot_open_empty")

        fun aresPurchaseCannotOpenEmpty() = AresFirebaseEvents("ares_purchase_cannot_open_empty")

        fun landingNotOpened(reason: LandingPassReason, message: String?) =
            AresFirebaseEvents("ares_landing_not_opened", Bundle().apply {
                putString("reason", reason.name)
                message?.let { putString("message", it) }
            })
    }
}
