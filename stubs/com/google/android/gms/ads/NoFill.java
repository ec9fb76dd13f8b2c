// Stand-in for the AdMob SDK (ad service, not served here): the one outcome of every load, a "no fill" LoadAdError delivered later on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {

    /** The ad service's code for "no ad to show". */
    public static final int CODE = 3;

    private NoFill() {
    }

    /** Runs a load's failure path on the main thread after the caller's own code has returned. */
    public static void post(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(new LoadAdError(CODE, "No fill: the ad stand-in serves no ads",
                        "com.google.android.gms.ads"));
            }
        });
    }

    /** The failure path of one load. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
