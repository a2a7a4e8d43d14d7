/*
 * Bridges Firebase Cloud Messaging callbacks to the app's own broadcast. Each incoming message is
 * copied into the Hermes RemoteMessage model, and each refreshed token is forwarded as a plain
 * string. Both paths build an Intent with action hermes.action.MESSAGING_EVENT, limited to this
 * app's package. Each Intent carries an "action" extra, "new_message" or "new_token", which
 * HermesReceiver switches on. The extension function at the end does the field-by-field copy, so
 * the model, not the Firebase object, is what crosses the broadcast.
 */
package com.teldetro.hermes

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.teldetro.hermes.core.models.Notification

class HermesFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Converted first because the receiver reads the "notification" extra back only as the
        // Hermes model.
        val hermesRemoteMessage = remoteMessage.toHermesRemoteMessage()
        Log.d("HERMES", hermesRemoteMessage.toString())

        sendNotification(hermesRemoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Token refreshes use the same Intent action as messages, so the "action" extra is the
        // only thing that tells them apart.
        sendToken(token)
    }


    private fun sendNotification(remoteMessage: com.teldetro.hermes.core.models.RemoteMessage) {
        // setPackage keeps delivery inside this app, and the receiver drops the broadcast if the
        // "notification" extra is not the Hermes model.
        val intent = Intent("hermes.action.MESSAGING_EVENT").also { intent ->
            intent.setPackage(packageName)
            intent.putExtra("action", "new_message")
            intent.putExtra("notification", remoteMessage)
        }
        sendBroadcast(intent)
    }

    private fun sendToken(token: String) {
        val intent = Intent("hermes.action.MESSAGING_EVENT").also { intent ->
            intent.setPackage(packageName)
            intent.putExtra("action", "new_token")
            intent.putExtra("token", token)
        }
        sendBroadcast(intent)
    }
}

/**
 * Copies the data map, addressing fields and every notification field one to one. notification
 * stays null for data-only messages, which leads HermesReceiver to use an empty title and body and
 * the default sound.
 */
internal fun RemoteMessage.toHermesRemoteMessage(): com.teldetro.hermes.core.models.RemoteMessage {
    return com.teldetro.hermes.core.models.RemoteMessage(
        priority = priority,
        originalPriority = originalPriority,
        notification = notification?.let {
            Notification(
                title = it.title,
                titleLocalizationKey = it.titleLocalizationKey,
                titleLocalizationArgs = it.titleLocalizationArgs,
                body = it.body,
                bodyLocalizationKey = it.bodyLocalizationKey,
                bodyLocalizationArgs = it.bodyLocalizationArgs,
                icon = it.icon,
                sound = it.sound,
                tag = it.tag,
                color = it.color,
                clickAction = it.clickAction,
                channelId = it.channelId,
                link = it.link,
                imageUrl = it.imageUrl,
                ticker = it.ticker,
                notificationPriority = it.notificationPriority,
                isDefaultLightSettings = it.defaultLightSettings,
                isDefaultSound = it.defaultSound,
                isDefaultVibrateSettings = it.defaultVibrateSettings,
                isSticky = it.sticky,
                eventTime = it.eventTime,
                lightSettings = it.lightSettings,
                isLocalOnly = it.localOnly,
                notificationCount = it.notificationCount,
                vibrateTimings = it.vibrateTimings,
                visibility = it.visibility
            )
        },
        ttl = ttl,
        sentTime = sentTime,
        messageType = messageType,
        messageId = messageId,
        collapseKey = collapseKey,
        data = data,
        to = to,
        from = from
    )
}
