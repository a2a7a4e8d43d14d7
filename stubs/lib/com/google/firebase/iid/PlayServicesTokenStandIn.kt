// Stand-in for the part of Firebase Instance ID that needs Google Play services and Google's
// servers: handing the app its FCM registration token. firebase-messaging itself is the served
// library. Here the token is made once per install (kept in the app's SharedPreferences) and
// handed over the way FCM does it: to onNewToken of the app's FirebaseMessagingService (the
// service the manifest declares for com.google.firebase.MESSAGING_EVENT), on the main thread.
// Set as Hermes.tokenSource; Hermes asks it when it has no stored token.
package com.google.firebase.iid

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.teldetro.hermes.core.TokenSource
import java.util.UUID

class PlayServicesTokenStandIn(context: Context) : TokenSource {
    private val app: Context = context.applicationContext ?: context

    override fun getToken() {
        val token = token(app)
        Handler(Looper.getMainLooper()).post { deliver(app, token) }
    }

    companion object {
        private const val PREFS = "fcm_token_stand_in"
        private const val KEY = "token"

        /** This install's token, made on first use. */
        @JvmStatic
        @Synchronized
        fun token(context: Context): String {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY, null)?.let { return it }
            val token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" +
                UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY, token).commit()
            return token
        }

        /** Calls onNewToken of the app's messaging service, as FCM does after a registration. */
        @JvmStatic
        fun deliver(context: Context, token: String) {
            val found = context.packageManager.queryIntentServices(
                Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0
            ).firstOrNull()
            if (found == null) {
                Log.w("FirebaseMessaging", "no service for com.google.firebase.MESSAGING_EVENT declared")
                return
            }
            val service = Class.forName(found.serviceInfo.name)
                .getDeclaredConstructor().newInstance() as FirebaseMessagingService
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).run {
                isAccessible = true
                invoke(service, context)
            }
            service.onNewToken(token)
        }
    }
}
