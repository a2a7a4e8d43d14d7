/*
 * Glide hands this target either a loaded bitmap or a failure, and either way the held builder is
 * built once and passed to the notifier. A loaded bitmap is used twice, as the collapsed large
 * icon and as the expanded big picture.
 */
package com.teldetro.hermes.core

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that builds and posts the notification once the bitmap has loaded, or without it if loading fails.
 */
class NotificationImage(
    private val notificationBuilder: NotificationCompat.Builder,
    private val notifier: (Notification) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val notification = notificationBuilder
            .setLargeIcon(resource)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(resource)
                    .bigLargeIcon(null)
            )
            .build()
        notifier(notification)
    }

    /**
     * Clearing builds nothing and calls no notifier, so only a ready or failed load posts.
     */
    override fun onLoadCleared(placeholder: Drawable?) { }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        notifier(notificationBuilder.build())
    }
}
