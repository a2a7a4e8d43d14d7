package com.teldetro.logger

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldetro.logger.model.AresFirebaseEvents

/**
 * The SDK's logger: plain log lines under a tag, and the SDK's analytics events (register, init,
 * landing) sent to Firebase Analytics.
 */
object LoggerAres {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** A failure to send is logged and otherwise ignored: analytics never breaks the SDK's flow. */
    fun sendAresEventToFirebaseAnalytics(context: Context, event: AresFirebaseEvents) {
        d("ARES_EVENT", "${event.name} ${event.params}")
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event.name, event.params)
        } catch (error: Exception) {
            e("ARES_EVENT", "${event.name} not sent: ${error.message}")
        }
    }
}
