/*
 * Turns each incoming Firebase message into a notification that opens SplashActivity. The
 * notification uses only fixed resources: the app's icon, the default notification sound and the
 * default channel. On Android O and later it first creates the channel, because there a
 * notification needs one. A refreshed token is only logged.
 */
package com.selvolor.sleeptic.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.view.activity.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        sendNotifications(data)
    }

    override fun onNewToken(s: String) {
        Log.d("TOKEN", "Refreshed token")
    }

    private fun sendNotifications(data: Map<String, String>) {
        val intent: Intent
        intent = Intent(applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 100 with FLAG_ONE_SHOT, so the pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_ONE_SHOT)
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.sleeptic_notification_icon)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does not change it, so doing this on every
        // message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Sleeptic", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 100 makes each new notification replace the previous one.
        notificationManager.notify(100, notificationBuilder.build())
    }

}
