package com.teldetro.hermes

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Relays Firebase events to the app's HermesReceiver as "hermes.action.MESSAGING_EVENT"
 * broadcasts; the "action" extra, "new_message" or "new_token", chooses the handler in onReceive.
 */
class HermesFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val hermesRemoteMessage = remoteMessage.toHermesRemoteMessage()
        Log.d("HERMES", hermesRemoteMessage.toString())

        sendNotification(hermesRemoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendToken(token)
    }


    private fun sendNotification(remoteMessage: com.teldetro.hermes.core.models.RemoteMessage) {
        // setPackage limits delivery to receivers inside this app's own package.
        val intent = Intent("hermes.action.MESSAGING_EVENT").also { intent ->
            intent.setPackage(packageName)
            intent.putExtra("action", "new_message")
            // The receiver reads this back with getParcelableExtra and casts it to RemoteMessage,
            // so the model has to stay Parcelable.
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
