package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.common.ad.AdmobAdManager

/**
 * Listener for the interstitial ad that does nothing once the ad closes.
 */
class InterAdCloseListener : AdmobAdManager.OnAdClosedListener {

    /**
     * isShowAD is ignored, and closing the ad triggers nothing.
     */
    override fun onAdClosed(isShowAD: Boolean) {
        // Nothing to do when the ad closes
    }
}
