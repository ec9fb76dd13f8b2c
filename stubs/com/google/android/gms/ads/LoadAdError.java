// Stand-in for the AdMob SDK (ad service, not served here): a failed ad load. Every load of the stand-in ends with a "no fill" error (see NoFill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
