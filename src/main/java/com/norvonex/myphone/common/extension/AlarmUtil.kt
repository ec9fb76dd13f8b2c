package com.norvonex.myphone.common.extension

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

/**
 * Fires pendingIntent at timeInMillis (wall clock), also in idle mode. From API 31 (S) an exact
 * alarm needs the user's grant; without it the alarm is inexact and may come a little late.
 */
fun AlarmManager.setAlarm(timeInMillis: Long, pendingIntent: PendingIntent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms()) {
        setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    } else {
        setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    }
}
