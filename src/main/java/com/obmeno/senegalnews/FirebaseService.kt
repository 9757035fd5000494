/*
 * Turns each incoming push message into a notification that opens CollapsibleActivity with the
 * message's article. Each message's data payload is logged. The notification channel is created on
 * Android O and later. A FeedModel built from the payload goes into the intent. That intent is
 * wrapped with its parent stack in a PendingIntent, and the notification is posted under a random
 * id.
 */
package com.obmeno.senegalnews

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.obmeno.senegalnews.model.FeedModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.data.forEach { (key, value) ->
            Log.d("news_message", "Key: $key, Value: $value")
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A new random id per message makes notifications stack instead of replacing earlier ones,
        // though two messages could draw the same value.
        val notificationId = Random.nextInt()

        //CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its importance, so
            // repeating this on every message only refreshes its name and description.
            val channel = NotificationChannel(
                getString(R.string.default_notification_channel_id),
                "Breaking News",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "New news"
            channel.setShowBadge(true)

            notificationManager.createNotificationChannel(channel)
        }

        val data = Intent(this, CollapsibleActivity::class.java).apply {
            // Each !! throws if that key is absent from the payload, which aborts the
            // notification; only mediaContent may be missing.
            putExtra("data", FeedModel(
                date = remoteMessage.data["created_at"]!!,
                description = remoteMessage.data["description"]!!,
                mediaContent = remoteMessage.data["mediaContent"],
                pubDate = remoteMessage.data["pubDate"]!!,
                title = remoteMessage.data["title"]!!,
                tag = remoteMessage.data["tag"]!!,
                link = remoteMessage.data["link"]!!
            ))
        }

        val dataPendingIntent: PendingIntent = TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(data)
            // The notification's id is the request code, so each notification keeps its own article.
            getPendingIntent(notificationId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // The channel id must match the one registered above, because on Android O and later that
        // channel's high importance decides how the notification alerts.
        val builder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setContentTitle("Breaking News")
            .setContentText(remoteMessage.data["title"])
            .setSmallIcon(R.drawable.ic_stat_ic_notification)
            .setAutoCancel(true)
            .setContentIntent(dataPendingIntent)
            .build()

        notificationManager.notify(notificationId, builder)
    }
}
