package com.norvonex.myphone.common

/**
 * App-wide flags. isSplashScreen is true while a screen that must not be covered by the app-open
 * ad is in front (the splash, the after-call view); isInterShown is true once an interstitial has
 * been shown and dismissed.
 */
object VariableConstants {
    @JvmStatic
    var isSplashScreen = false

    @JvmStatic
    var isInterShown = false
}
