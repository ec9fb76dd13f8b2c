package com.norvonex.myphone.common.extension

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The name the user gave the device, or manufacturer and model when none is set.
 */
fun Context.getDeviceName(): String {
    val name = Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME)
    return if (name.isNullOrEmpty()) "${Build.MANUFACTURER} ${Build.MODEL}" else name
}

/**
 * Full screen size in pixels, system bars included, for example "1080 x 2400".
 */
fun Context.getDisplayResolution(): String {
    val metrics = getRealDisplayMetrics()
    return "${metrics.widthPixels} x ${metrics.heightPixels}"
}

/**
 * For example "60 Hz".
 */
fun Context.getDisplayRefreshRate(): String {
    return "${getDefaultDisplay().refreshRate.roundToInt()} Hz"
}

/**
 * Screen height in inches from the pixel count and the vertical density, for example "6.10 inches".
 */
fun Context.getDeviceHeightInInches(): String {
    val metrics = getRealDisplayMetrics()
    return String.format(Locale.US, "%.2f inches", metrics.heightPixels / metrics.ydpi)
}

private fun Context.getDefaultDisplay(): Display {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return windowManager.defaultDisplay
}

private fun Context.getRealDisplayMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    getDefaultDisplay().getRealMetrics(metrics)
    return metrics
}
