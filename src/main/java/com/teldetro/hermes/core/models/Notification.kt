/*
 * Holds the display fields of a push notification as one immutable value and makes it Parcelable
 * by hand. writeToParcel writes the fields in a fixed order, and the private Parcel constructor
 * reads them back in that same order. CREATOR is what Android calls to rebuild an instance from a
 * Parcel. Nullable numbers, nullable arrays and Uris are written in forms that keep null, so an
 * unset field stays null after the trip.
 */
package com.teldetro.hermes.core.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The notification part of a push, copied field by field from Firebase's RemoteMessage.Notification
 * (toHermesRemoteMessage). Parcelable so it travels inside RemoteMessage in an Intent.
 */
data class Notification(
    val title: String? = null,
    val titleLocalizationKey: String? = null,
    val titleLocalizationArgs: Array<String>? = null,
    val body: String? = null,
    val bodyLocalizationKey: String? = null,
    val bodyLocalizationArgs: Array<String>? = null,
    val icon: String? = null,
    val sound: String? = null,
    val tag: String? = null,
    val color: String? = null,
    val clickAction: String? = null,
    val channelId: String? = null,
    val link: Uri? = null,
    val imageUrl: Uri? = null,
    val ticker: String? = null,
    val notificationPriority: Int? = null,
    val isDefaultLightSettings: Boolean = false,
    val isDefaultSound: Boolean = false,
    val isDefaultVibrateSettings: Boolean = false,
    val isSticky: Boolean = false,
    val eventTime: Long? = null,
    val lightSettings: IntArray? = null,
    val isLocalOnly: Boolean = false,
    val notificationCount: Int? = null,
    val vibrateTimings: LongArray? = null,
    val visibility: Int? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel field by field. Inserting or moving a field on only one side
     * makes every later field read the wrong bytes.
     */
    private constructor(p: Parcel) : this(
        title = p.readString(),
        titleLocalizationKey = p.readString(),
        titleLocalizationArgs = p.createStringArray(),
        body = p.readString(),
        bodyLocalizationKey = p.readString(),
        bodyLocalizationArgs = p.createStringArray(),
        icon = p.readString(),
        sound = p.readString(),
        tag = p.readString(),
        color = p.readString(),
        clickAction = p.readString(),
        channelId = p.readString(),
        link = p.readParcelable(Uri::class.java.classLoader),
        imageUrl = p.readParcelable(Uri::class.java.classLoader),
        ticker = p.readString(),
        notificationPriority = p.readValue(Int::class.java.classLoader) as Int?,
        isDefaultLightSettings = p.readInt() != 0,
        isDefaultSound = p.readInt() != 0,
        isDefaultVibrateSettings = p.readInt() != 0,
        isSticky = p.readInt() != 0,
        eventTime = p.readValue(Long::class.java.classLoader) as Long?,
        lightSettings = p.createIntArray(),
        isLocalOnly = p.readInt() != 0,
        notificationCount = p.readValue(Int::class.java.classLoader) as Int?,
        vibrateTimings = p.createLongArray(),
        visibility = p.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(title)
        p.writeString(titleLocalizationKey)
        // writeStringArray accepts null, and createStringArray reads that back as null.
        p.writeStringArray(titleLocalizationArgs)
        p.writeString(body)
        p.writeString(bodyLocalizationKey)
        p.writeStringArray(bodyLocalizationArgs)
        p.writeString(icon)
        p.writeString(sound)
        p.writeString(tag)
        p.writeString(color)
        p.writeString(clickAction)
        p.writeString(channelId)
        // A null Uri is written as a null marker, and readParcelable returns null for it.
        p.writeParcelable(link, flags)
        p.writeParcelable(imageUrl, flags)
        p.writeString(ticker)
        // writeValue puts a type tag before the value, so a null Int survives the trip, which
        // writeInt could not do.
        p.writeValue(notificationPriority)
        // Each Boolean travels as 1 or 0; the reader treats any non-zero int as true.
        p.writeInt(if (isDefaultLightSettings) 1 else 0)
        p.writeInt(if (isDefaultSound) 1 else 0)
        p.writeInt(if (isDefaultVibrateSettings) 1 else 0)
        p.writeInt(if (isSticky) 1 else 0)
        // Same tagged form as above, so a missing event time reads back as null.
        p.writeValue(eventTime)
        // A null array comes back as null from createIntArray.
        p.writeIntArray(lightSettings)
        p.writeInt(if (isLocalOnly) 1 else 0)
        p.writeValue(notificationCount)
        p.writeLongArray(vibrateTimings)
        p.writeValue(visibility)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(source: Parcel): Notification = Notification(source)
            // Array slots start as null; the caller fills them.
            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
        }
    }
}
