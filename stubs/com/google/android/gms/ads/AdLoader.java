// Stand-in for the AdMob SDK (ad service, not served here): the native ad loader; each load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    /**
     * Unlike AdMob, which requests an ad for the unit and calls the native ad listener when one is
     * served, this stub only ever reports a no-fill failure to the ad listener.
     */
    public void loadAd(AdRequest request) {
        NoFill.post(new NoFill.Callback() {
            @Override
            public void onFailed(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
