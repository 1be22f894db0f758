/*
 * Receives Firebase Cloud Messaging messages, logs their sender and data, and turns a notification
 * payload's body into a system notification that opens MainMenuActivity when tapped. setupChannel,
 * given the Application, creates the notification channel at low importance and subscribes the
 * device to the topic named in resources. sendNotification creates a channel with the same ID at
 * default importance before each notification. Android does not raise an existing channel's
 * importance, so whichever of the two runs first sets it. Refreshed tokens are only logged.
 */
package valrara.cms.base.services

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import valrara.cms.base.R
import valrara.cms.base.views.activities.MainMenuActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CMSFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            // A payload with a null body still produces a notification, with empty text; messages
            // carrying only data produce none.
            sendNotification(it.body ?: "")
        }
    }

    /**
     * Called when token is refreshed.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    /**
     * Only logs the token; nothing is sent to a server.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        val context = this
        val intent = Intent(context, MainMenuActivity::class.java)
        // With CLEAR_TOP, if MainMenuActivity is already in the task, the activities above it are
        // closed instead of another copy being stacked on top.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // FLAG_ONE_SHOT lets the PendingIntent fire only once; FLAG_IMMUTABLE stops receivers from
        // changing the wrapped intent.
        val flag: Int = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.connectappicon)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.connectappicon))
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // NOTIFICATION_ID is always 1, so each new message replaces the notification still showing
        // instead of adding another.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    companion object {
        const val TAG = "CMSFirebaseMessaging"
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "1"
        const val CHANNEL_NAME = "CMS Notification Channel"

        /**
         * Creating the channel and subscribing to the topic are independent; the channel step is
         * skipped below Oreo, but the subscription always runs.
         */
        fun setupChannel(app: Application) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create channel to show notifications.
                val channelId = CHANNEL_ID
                val channelName = CHANNEL_NAME
                val notificationManager: NotificationManager? = app.getSystemService(
                    NotificationManager::class.java
                )
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                notificationManager?.createNotificationChannel(channel)
            }
            // Notifications
            FirebaseMessaging.getInstance().subscribeToTopic(app.resources.getString(R.string.topic_name))
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Subscribed to Notifications successfully")
                    } else {
                        Log.d(TAG, "Error Subscribing")
                    }
                }
        }
    }
}
