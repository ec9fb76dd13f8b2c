package com.norvonex.myphone.common.extension

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * flags holds the caller's flag bits, such as FLAG_UPDATE_CURRENT. From API 31 (S) every
 * PendingIntent must declare mutability, so FLAG_IMMUTABLE is OR-ed in.
 */
fun Context.createPendingIntentGetBroadcast(
    requestCode: Int, intent: Intent, flags: Int
): PendingIntent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or flags
        )
    } else {
        PendingIntent.getBroadcast(
            this, requestCode, intent, flags
        )
    }
}

/**
 * Same flag rule as the broadcast variant, for PendingIntents that start an activity.
 */
fun Context.createPendingIntentGetActivity(
    requestCode: Int, intent: Intent, flags: Int
): PendingIntent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getActivity(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or flags
        )
    } else {
        PendingIntent.getActivity(
            this, requestCode, intent, flags
        )
    }
}
