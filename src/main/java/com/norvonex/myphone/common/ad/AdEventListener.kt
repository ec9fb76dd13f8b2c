package com.norvonex.myphone.common.ad

/**
 * Callbacks of the AdmobAdManager loaders. onAdLoaded gets the loaded NativeAd, or null for a
 * banner.
 */
interface AdEventListener {
    fun onAdLoaded(nativeAd: Any?)
    fun onAdClosed()
    fun onLoadError(errorCode: String?)
}
