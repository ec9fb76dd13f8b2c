/*
 * Application subclass that keeps a static application Context, starts Firebase analytics, and on
 * Android O and later constructs NotificationUtils. OneSignal and AppMetrica are set up on a
 * background thread, and an AppOpenManager is created with the application.
 */
package com.norvonex.myphone;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvonex.myphone.ads.AppOpenManager;
import com.norvonex.myphone.utils.NotificationUtils;
import com.onesignal.OneSignal;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class YourAppClass extends MultiDexApplication {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        FirebaseAnalytics.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The instance is not kept; it is built only for what its constructor does.
            NotificationUtils notificationUtils = new NotificationUtils(this);
        }
        // Push and analytics setup runs off the main thread, so onCreate returns without waiting
        // for it.
        new Thread(() -> {
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

            // OneSignal Initialization
            OneSignal.initWithContext(YourAppClass.this);
            OneSignal.setAppId(getResources().getString(R.string.onedsignal_id));

            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getResources().getString(R.string.app_metrica)).build();
            YandexMetrica.activate(getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(YourAppClass.this);
        }).start();
        new AppOpenManager(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Multidex is installed before the base context is attached, so classes in secondary dex
        // files can load.
        MultiDex.install(this);
        super.attachBaseContext(base);
    }
}
