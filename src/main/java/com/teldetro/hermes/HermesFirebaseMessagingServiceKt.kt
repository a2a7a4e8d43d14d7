@file:JvmName("HermesFirebaseMessagingServiceKt")

package com.teldetro.hermes

import com.google.firebase.messaging.RemoteMessage
import com.teldetro.hermes.core.models.Notification

/**
 * Copies Firebase's message into the library's own model so it can travel in an Intent extra to
 * HermesReceiver. Firebase returns a null notification for data-only messages, and that null is
 * kept, so receivers must handle a missing notification.
 */
internal fun RemoteMessage.toHermesRemoteMessage(): com.teldetro.hermes.core.models.RemoteMessage {
    return com.teldetro.hermes.core.models.RemoteMessage(
        priority = priority,
        originalPriority = originalPriority,
        notification = notification?.let {
            // Every field is copied one to one; Firebase's boolean getters such as defaultSound
            // and sticky map onto the model's is-prefixed fields.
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
