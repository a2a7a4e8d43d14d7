/*
 * Receives push messages through HermesReceiver, supplying its icon and default channel, storing
 * the registration token and choosing the launch intent. The token saved at registration is read
 * back when a support ticket is opened. A message whose hermes payload yields a ticket id opens
 * the Desk360 support screen. Any other message opens SplashActivity with the payload copied into
 * extras.
 */
package com.selvolor.sleeptic.service

import android.content.Context
import android.content.Intent
import android.util.Log

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.view.activity.SplashActivity
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.hermes.core.HermesReceiver
import com.teldetro.hermes.core.models.RemoteMessage
import com.selvolor.sleeptic.model.aresModel.AppInitResponse

import org.koin.core.KoinComponent
import org.koin.core.inject

class FirebaseAppMessagingService: HermesReceiver(), KoinComponent {
    val cacheManager: CacheManager by inject()

    override fun getSmallIcon() = R.drawable.sleeptic_logo

    override fun defaultNotificationChannelId(context: Context) = "fcm_default_channel"

    override fun defaultNotificationChannelName(context: Context) = "Sleeptic"

    override fun sendRegistrationToServer(token: String) {
        super.sendRegistrationToServer(token)
        // After the base handling, the token is kept locally so a later Desk360 launch can pass
        // it.
        SelvoLor.instance.aresPreferences?.setString("notificationToken", token)
    }

    override fun launcherIntent(context: Context, remoteMessage: RemoteMessage): Intent {
        val data = remoteMessage.data
        Log.e("data", data.toString());
        // A null result, for example when the hermes key is absent, sends the message to the
        // splash path below.
        val ticketId = Desk360Constants.getTicketId(data["hermes"])
        if (ticketId != null) {
            // The user language comes from the cached AppInitResponse. A missing token or language
            // becomes an empty string, not null.
            return Desk360Constants.initDesk360(
                context,
                SelvoLor.instance.aresPreferences?.getString("notificationToken") ?: "",
                ticketId,
                "1.10.3",
                cacheManager.read("deviceUdID",""),
                "YOUR_DESK360_APP_KEY",
                cacheManager.readObject(clazz = AppInitResponse::class.java)?.meta?.user_language?.code ?: "",
                environment = "production",
                countryCode = mobileCountryCode(context)
        ).apply {
                // Assigning with = replaces any flags initDesk360 already set on the intent.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        // NEW_TASK with CLEAR_TASK starts a fresh task. Each payload entry is added as an extra
        // under its own key for the splash screen to read.
        return Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            data.forEach {
                putExtra(it.key, it.value)
            }
        }
    }
}
