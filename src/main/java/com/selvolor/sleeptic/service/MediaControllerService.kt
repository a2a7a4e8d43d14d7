/*
 * Runs a foreground service that shows a media notification for the shared player held in
 * AresConstants.INSTANCE. onStartCommand handles three actions: the start action posts the
 * notification; the play action toggles the player, publishes a matching RxBus event and posts the
 * notification again; the stop action pauses the player, publishes the pause event and shuts the
 * service down. showNotification fills both RemoteViews and makes the notification's play and
 * close buttons send those same actions back to this service. onCreate must run before
 * showNotification because it creates the views that showNotification writes into.
 */
package com.selvolor.sleeptic.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.helper.AresConstants
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.fragment.SleepSoundsListFragment

class MediaControllerService : Service() {
    /**
     * Compact and expanded layouts, created once in onCreate and reused by every rebuild, so a
     * value set on an earlier call stays until it is overwritten.
     */
    lateinit var views: RemoteViews
    lateinit var bigViews: RemoteViews
    /**
     * The most recently built notification, replaced on each call to showNotification.
     */
    lateinit var status: Notification
    override fun onCreate() {
        super.onCreate()
        views = RemoteViews(packageName, R.layout.status_bar_layout)
        bigViews = RemoteViews(packageName, R.layout.status_bar_expanded_layout)
    }

    /**
     * Returning START_NOT_STICKY means the system does not restart a killed service with a null
     * intent, which suits the non-null intent parameter. An action that matches none of the three
     * constants does nothing before returning.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.action == AresConstants.ACTION.STARTFOREGROUND_ACTION) {
            showNotification()
        } else if (intent.action == AresConstants.ACTION.PLAY_ACTION) {
            // Pausing publishes its event after the player stops, while playing publishes before
            // the player starts. showNotification runs after either branch so that the button
            // icon, chosen from isPlaying, shows the new state.
            if (AresConstants.INSTANCE.player.isPlaying) {
                AresConstants.INSTANCE.player.pause()
                RxBus.publish("currentSoundsPause")
            } else {
                RxBus.publish("currentSoundsPlay")
                AresConstants.INSTANCE.player.start()
            }
            showNotification()
        } else if (intent.action == AresConstants.ACTION.STOPFOREGROUND_ACTION) {
            // stopForeground(true) removes the notification and stopSelf then ends the service.
            AresConstants.INSTANCE.player.pause()
            RxBus.publish("currentSoundsPause")
            stopForeground(true)
            stopSelf()
        }
        return Service.START_NOT_STICKY
    }


    private fun showNotification() {

        // The track name comes from the item that SleepSoundsListFragment currently holds.
        views.setTextViewText(R.id.status_bar_track_name, SleepSoundsListFragment.item?.name.toString())
        bigViews.setTextViewText(R.id.status_bar_track_name, SleepSoundsListFragment.item?.name ?: null.toString())
        views.setTextViewText(R.id.status_bar_artist_name, "Sleeptic")
        bigViews.setTextViewText(R.id.status_bar_artist_name, "Sleeptic")
        // The compact view shows the icon and hides the album art, while the expanded view gets
        // the default album art bitmap.
        views.setViewVisibility(R.id.status_bar_icon, View.VISIBLE)
        views.setViewVisibility(R.id.status_bar_album_art, View.GONE)
        bigViews.setImageViewBitmap(R.id.status_bar_album_art, AresConstants.INSTANCE.getDefaultAlbumArt(this))

        val notificationIntent = Intent(this, MainActivity::class.java)
        // With SINGLE_TOP, a tap reuses MainActivity when it is already on top instead of stacking
        // a new copy.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(this, AresConstants.NOTIFICATION_ID.FOREGROUND_SERVICE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val previousIntent = Intent(this, MediaControllerService::class.java)
        previousIntent.action = AresConstants.ACTION.PLAY_ACTION
        // The play and close pending intents both use request code 0, but their actions differ, so
        // the system keeps them as two separate pending intents.
        val ppreviousIntent = PendingIntent.getService(this, 0, previousIntent, 0)

        val closeIntent = Intent(this, MediaControllerService::class.java)
        closeIntent.action = AresConstants.ACTION.STOPFOREGROUND_ACTION
        val pcloseIntent = PendingIntent.getService(this, 0, closeIntent, 0)

        views.setOnClickPendingIntent(R.id.status_bar_play, ppreviousIntent)
        bigViews.setOnClickPendingIntent(R.id.status_bar_play, ppreviousIntent)
        views.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent)
        bigViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent)

        var builder: NotificationCompat.Builder

        // From Android O on, a notification needs a channel. Calling createNotificationChannel
        // again for an existing id does not reset the settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(AresConstants.NOTIFICATION_ID.CHANNEL_ID, AresConstants.NOTIFICATION_ID.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.description = "Sleeptic"
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(this, AresConstants.NOTIFICATION_ID.CHANNEL_ID)
                    .setColor(Color.WHITE)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setVibrate(longArrayOf(0))
            status = builder.setCustomContentView(views)
                    .setCustomBigContentView(bigViews).build()
            status.flags = Notification.FLAG_FOREGROUND_SERVICE

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = NotificationCompat.Builder(this)
                    .setColor(Color.BLUE)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.sleeptic_notification_icon)
                    .setAutoCancel(false)
                    .setPriority(Notification.PRIORITY_LOW).setOngoing(true)
            status = builder.setCustomContentView(views)
                    .setCustomBigContentView(bigViews)
                    .setVibrate(longArrayOf(0))
                    .build()
            status.flags = Notification.FLAG_ONGOING_EVENT

        } else {
            builder = NotificationCompat.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.sleeptic_notification_icon)
                .setAutoCancel(false)
            status = builder.setCustomContentView(views)
                .setCustomBigContentView(bigViews)
                .setPriority(Notification.PRIORITY_LOW).setOngoing(true)
                .setVibrate(longArrayOf(0))
                .build()
            status.flags = Notification.FLAG_ONGOING_EVENT
        }

        // The icon and content intent are set directly on the built notification, so every SDK
        // branch gets them.
        status.icon = R.drawable.sleeptic_notification_icon
        status.contentIntent = pendingIntent
        views.setTextViewText(R.id.status_bar_artist_name,
                "Sleeptic")
        bigViews.setTextViewText(R.id.status_bar_artist_name,
                "Sleeptic")
        // While the player is playing, the button shows the pause icon; otherwise it shows the
        // play icon.
        if (AresConstants.INSTANCE.player.isPlaying) {
            views.setImageViewResource(R.id.status_bar_play, R.drawable.pause_icon)
            bigViews.setImageViewResource(R.id.status_bar_play, R.drawable.pause_icon)
        } else {
            views.setImageViewResource(R.id.status_bar_play, R.drawable.play_icon)
            bigViews.setImageViewResource(R.id.status_bar_play, R.drawable.play_icon)
        }
        // Every call uses the same id, so each toggle replaces the single foreground notification
        // instead of adding another.
        startForeground(AresConstants.NOTIFICATION_ID.FOREGROUND_SERVICE, status)
    }


    /**
     * Returning null means the service cannot be bound and is driven only through started intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
