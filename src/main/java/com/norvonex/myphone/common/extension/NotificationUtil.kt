/*
 * Posts high-priority notifications that open a PendingIntent given by the caller.
 * showNotification first gets the NotificationManager, which on API 26+ also registers the
 * CHANNEL_ID channel, then builds and posts on that same channel. The channel must exist before
 * notify, or on those versions the notification is not shown.
 */
package com.norvonex.myphone.common.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.norvonex.myphone.R

/**
 * Runs on every call. Creating a channel again with an existing ID keeps the user's settings and
 * only updates its name and description.
 */
private fun Context.getNotificationManager(): NotificationManager {
    val notificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.in_app_name),
            importance
        ).apply {
            setShowBadge(false)
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            description = getString(R.string.in_app_name)
        }
        notificationManager.createNotificationChannel(channel)
    }
    return notificationManager

}

private fun preparedNotification(
    notificationManager: NotificationManager,
    context: Context,
    notificationId: Int,
    pendingIntent: PendingIntent,
    title: String,
    message: String
) {
    // setPriority takes effect only below API 26, where there are no channels; setAutoCancel
    // removes the notification once it is tapped.
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setSmallIcon(R.drawable.ic_notification)
    // Posting again with the same id replaces the earlier notification.
    notificationManager.notify(notificationId, builder.build())
}

fun Context.showNotification(
    id: Int,
    title: String,
    message: String,
    pendingIntent: PendingIntent
) {
    preparedNotification(
        getNotificationManager(),
        this,
        id,
        pendingIntent,
        title,
        message
    )
}

private const val CHANNEL_ID = "mNotificationChanel"
private const val NOTIFICATION_ID = 33
