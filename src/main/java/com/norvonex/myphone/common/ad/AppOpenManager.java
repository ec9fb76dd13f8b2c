/*
 * Preloads one app-open ad with the Google Mobile Ads library and shows it when the whole app
 * comes back to the foreground. The constructor registers for activity callbacks, which keep
 * currentActivity on the latest created, started or resumed activity, and for process lifecycle
 * events, which reach onStart, and then starts the first load. A loaded ad counts as available for
 * four hours. The show callbacks drop the ad once it is dismissed or cannot be shown, so a later
 * foreground event or fetchAd call loads a replacement.
 */
package com.norvonex.myphone.common.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norvonex.myphone.R;
import com.norvonex.myphone.common.VariableConstants;
import com.norvonex.myphone.presentation.YourAppClass;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it. It turns true only when an ad actually appears and
     * false only on dismissal, and while it is true showAdIfAvailable shows nothing.
     */
    public static boolean isShowingAd = false;
    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final YourAppClass myApplication;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until the first load, which
     * is harmless because isAdAvailable checks appOpenAd first.
     */
    private long loadTime = 0;

    public  AppOpenManager(YourAppClass myApplication) {

        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // While the splash flag is set, nothing is shown or fetched here; otherwise the held ad is
        // shown or a load starts.
        if (  !VariableConstants.isSplashScreen()){
            showAdIfAvailable();
        }
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Returns at once while an unexpired ad is held; a held ad is cleared when it is dismissed or
     * fails to show.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        // A failed load leaves appOpenAd null, so the next showAdIfAvailable call
                        // starts another fetch.
                        Log.e("error ------>", loadAdError.getMessage());

                    }
                };

        AdRequest request = getAdRequest();
        // The ad unit id comes from the app's string resources, and the ad is requested in
        // portrait. The result arrives through loadCallback, not as a return value.
        AppOpenAd.load(
                myApplication, myApplication.getResources().getString(R.string.appopen_id), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * A held ad counts only for four hours after its load, after which it has expired.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {

        // The limit is numHours times 3,600,000 ms; for 4 that is 14,400,000. An ad loaded three
        // hours ago (10,800,000 ms) is still available, and one loaded five hours ago is not.
        return new Date().getTime() - loadTime < (numHours * 3600000L);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

           final FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            appOpenAd = null;
                            isShowingAd = false;

                            // Both fields are reset before fetchAd runs, since fetchAd would
                            // otherwise still see the dismissed ad as held and skip the load.
                            fetchAd();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad is dropped, so the next foreground event loads a new one.
                            Log.d(LOG_TAG, "Error display show ad." + adError.getMessage());
                            appOpenAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            isShowingAd = true;
                        }


                    };
            Log.d(LOG_TAG, String.valueOf(currentActivity));
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
           // If an ad is on screen it is still held and unexpired, so fetchAd returns at once;
           // with no ad, or an expired one, a load starts.
           fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed; the next created, started or
        // resumed activity sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
