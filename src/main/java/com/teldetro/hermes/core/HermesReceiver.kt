/*
 * Handles the messaging broadcasts and turns them into token updates or system notifications.
 * onReceive dispatches on the "action" extra. A token is stored in ObservableToken and then passed
 * to sendRegistrationToServer. A message goes through onNotificationReceived, which builds the
 * launch PendingIntent, creates the default channel on Android O and later, and picks a sound. It
 * then hands showNotification a notifier closure that posts under getNotificationId. Subclasses
 * supply the channel, icon and launch intent, and may override the sound, request code,
 * notification id and display.
 */
package com.teldetro.hermes.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.teldetro.hermes.core.models.RemoteMessage

abstract class HermesReceiver : BroadcastReceiver() {
    abstract fun defaultNotificationChannelId(context: Context): String
    abstract fun defaultNotificationChannelName(context: Context): String
    abstract fun getSmallIcon(): Int
    abstract fun launcherIntent(context: Context, remoteMessage: RemoteMessage): Intent
    open fun sendRegistrationToServer(token: String) {}
    /**
     * The default 0 is shared by every message. Combined with FLAG_UPDATE_CURRENT, a newer message
     * rewrites the extras of a still-pending intent that matches.
     */
    open fun getPendingIntentRequestCode(): Int = 0
    /**
     * With the default, every message uses id 0, so each new notification replaces the previous
     * one instead of stacking.
     */
    open fun getNotificationId(remoteMessage: RemoteMessage): Int = 0

    /**
     * Called only when the notification names a sound; the default ignores that name and returns
     * the system notification tone.
     */
    open fun getNotificationSound(sound: String): Uri {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    fun onTokenReceived(token: String) {
        ObservableToken.value = token
        sendRegistrationToServer(token)
    }

    fun onNotificationReceived(context: Context, remoteMessage: RemoteMessage) {
        val intent = launcherIntent(context, remoteMessage)
        // The intent fires at most once, cannot be altered by the receiving app, and refreshes the
        // extras of a matching existing PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, getPendingIntentRequestCode(), intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for every message, but re-creating an existing channel id keeps the importance
            // the user already set.
            val channel = NotificationChannel(
                defaultNotificationChannelId(context),
                defaultNotificationChannelName(context),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getNotificationManager()?.createNotificationChannel(channel)
        }
        val soundUri = remoteMessage.notification?.sound?.let {
            getNotificationSound(it)
        } ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The closure captures the id, so showNotification or the later Glide callback can post
        // without computing it.
        val notify: (Notification) -> Unit = createNotifier(context, remoteMessage)
        showNotification(context, remoteMessage, pendingIntent, soundUri, notify)

    }

    open fun showNotification(context: Context, remoteMessage: RemoteMessage, contentIntent: PendingIntent, soundUri: Uri, notifier: (Notification) -> Unit) {
        val notificationBuilder = NotificationCompat.Builder(
            context,
            defaultNotificationChannelId(context)
        )
            .setSmallIcon(getSmallIcon())
            .setContentTitle(remoteMessage.notification?.title ?: "")
            .setContentText(remoteMessage.notification?.body ?: "")
            .setAutoCancel(true)
            .setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
        // With an image the notification is posted once Glide has loaded the bitmap
        remoteMessage.notification?.imageUrl?.let { url ->
            Glide.with(context).asBitmap().load(url)
                .into(NotificationImage(notificationBuilder, notifier))
        } ?: kotlin.run {
            // Without an image URL the notification is posted immediately.
            notifier(notificationBuilder.build())
        }

    }

    private fun createNotifier(context: Context, remoteMessage: RemoteMessage): (Notification) -> Unit {
        return { notification ->
            context.getNotificationManager()?.notify(getNotificationId(remoteMessage), notification)
        }
    }

    /**
     * An unknown or absent action is ignored. A missing token, or a "notification" extra that is
     * not the Hermes model, ends the call early.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.getStringExtra("action")) {
            "new_token" -> context.run {
                val token = intent.getStringExtra("token") ?: return
                onTokenReceived(token)
            }
            "new_message" -> context.run {
                val notification =
                    intent.getParcelableExtra<Parcelable>("notification") as? RemoteMessage ?: return
                onNotificationReceived(context, notification)
            }
        }
    }
}
