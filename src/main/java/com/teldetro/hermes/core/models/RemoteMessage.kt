/*
 * Carries a push message across Parcel boundaries. writeToParcel flattens the fields in one fixed
 * order, and CREATOR hands the parcel to the private constructor, which reads the same fields back
 * in that same order. The data map travels as a count followed by key and value strings, and
 * readData rebuilds it in its original order.
 */
package com.teldetro.hermes.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A push as hermes passes it on: HermesFirebaseMessagingService copies Firebase's message into it
 * and sends it as the "notification" extra to HermesReceiver, which reads it back with
 * getParcelableExtra. notification is null for data-only messages.
 */
data class RemoteMessage(
    val priority: Int = 0,
    val originalPriority: Int = 0,
    val notification: Notification? = null,
    val ttl: Int = 0,
    val sentTime: Long = 0L,
    val messageType: String? = null,
    val messageId: String? = null,
    val collapseKey: String? = null,
    val data: Map<String, String> = emptyMap(),
    val to: String? = null,
    val from: String? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving a field on one side only
     * shifts every later read onto the wrong bytes. The nested Notification is read with its own
     * class loader so its CREATOR can be found.
     */
    private constructor(p: Parcel) : this(
        priority = p.readInt(),
        originalPriority = p.readInt(),
        notification = p.readParcelable(Notification::class.java.classLoader),
        ttl = p.readInt(),
        sentTime = p.readLong(),
        messageType = p.readString(),
        messageId = p.readString(),
        collapseKey = p.readString(),
        data = readData(p),
        to = p.readString(),
        from = p.readString()
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(priority)
        p.writeInt(originalPriority)
        p.writeParcelable(notification, flags)
        p.writeInt(ttl)
        p.writeLong(sentTime)
        p.writeString(messageType)
        p.writeString(messageId)
        p.writeString(collapseKey)
        // The count goes first so that readData knows how many key and value pairs follow. For
        // example, a map of 2 entries is written as 2, key1, value1, key2, value2.
        p.writeInt(data.size)
        data.forEach { (key, value) ->
            p.writeString(key)
            p.writeString(value)
        }
        p.writeString(to)
        p.writeString(from)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Reads all size pairs even when one half comes back null, so the parcel position stays
         * aligned for the to and from fields. Such a pair is simply left out of the map.
         */
        private fun readData(p: Parcel): Map<String, String> {
            val size = p.readInt()
            val map = LinkedHashMap<String, String>(size)
            repeat(size) {
                val key = p.readString()
                val value = p.readString()
                if (key != null && value != null) map[key] = value
            }
            return map
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteMessage> {
            override fun createFromParcel(source: Parcel): RemoteMessage = RemoteMessage(source)
            override fun newArray(size: Int): Array<RemoteMessage?> = arrayOfNulls(size)
        }
    }
}
