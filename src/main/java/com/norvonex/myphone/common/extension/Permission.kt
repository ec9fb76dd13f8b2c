package com.norvonex.myphone.common.extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Runtime permissions and the overlay permission exist from API 23 (M) on.
 */
fun isAboveM(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * The phone permissions the splash screen asks for: phone state and call phone.
 */
fun Context.isCallPhonePermissionsGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.READ_PHONE_STATE) &&
            isPermissionGranted(Manifest.permission.CALL_PHONE)
}

/**
 * Below API 23 drawing over other apps needs no grant.
 */
fun Context.isOverLayPermissionGranted(): Boolean {
    return !isAboveM() || Settings.canDrawOverlays(this)
}

/**
 * Everything the caller SDK (Calldorado) needs to show its after-call screen: the phone
 * permissions and the overlay permission.
 */
fun Context.isAllCdoPermissionGranted(): Boolean {
    return isCallPhonePermissionsGranted() && isOverLayPermissionGranted()
}

/**
 * Runs onGranted only when every permission the caller SDK needs is granted; otherwise nothing
 * happens.
 */
fun Context.checkCallerSDkPermission(onGranted: () -> Unit) {
    if (isAllCdoPermissionGranted()) {
        onGranted()
    }
}
