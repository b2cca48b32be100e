package com.torbenex.live.features.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import app.di.ExtraInfo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torbenex.live.R
import com.torbenex.live.features.home.activity.HomeActivity

/**
 * The app's push receiver: each push becomes a notification whose tap opens HomeActivity, where
 * handleIntent reads it. The push's click_action is the intent's action (ACTION_SHOW_POST_ACTIVITY,
 * ACTION_SHOW_CHAT_FRAGMENT, ACTION_SHOW_EMAILS_FRAGMENT, ACTION_SHOW_FRIENDS_FRAGMENT or
 * ACTION_SHOW_NOTIFICATION_ACTIVITY), each data entry an extra (userName among them), and
 * NOTIFICATION_EXTRA is the post (story_id) or the room (room_id) the push names.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val intent = Intent(this, HomeActivity::class.java)
            .setAction(data["click_action"] ?: message.notification?.clickAction)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        data["story_id"]?.let { intent.putExtra("NOTIFICATION_EXTRA", ExtraInfo.ExtraStory(it) as Parcelable) }
        data["room_id"]?.let { intent.putExtra("NOTIFICATION_EXTRA", ExtraInfo.ExtraRoomInfo(it) as Parcelable) }
        // Each push keeps its own notification and its own tap (the request code tells them apart).
        val id = System.currentTimeMillis().toInt()
        val tap = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_colored)
            .setContentTitle(data["title"] ?: message.notification?.title)
            .setContentText(data["body"] ?: message.notification?.body)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "push"
    }
}
