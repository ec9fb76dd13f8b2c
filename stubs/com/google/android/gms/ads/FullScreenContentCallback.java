// Stand-in for the AdMob SDK (ad service, not served here): the events of a full-screen ad; no ad is ever shown by the stand-in.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
