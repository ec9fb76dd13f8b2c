package com.norvonex.myphone.common.extension

import android.content.Context
import com.calldorado.Calldorado

/**
 * Reports to the caller SDK that the user accepted its terms (the privacy checkbox of the splash
 * screen).
 */
fun Context.eulaAccepted() {
    Calldorado.sendStat(this, "optin_eula_accepted")
}

/**
 * The after-call screen shows AfterCallCustomView, which is inflated with the app's own layout and
 * colors; the SDK is told that the app's theme is in use.
 */
fun Context.setCDOTheme() {
    Calldorado.sendStat(this, "optin_app_theme_set")
}
