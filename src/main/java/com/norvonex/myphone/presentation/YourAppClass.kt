/*
 * Application class that Hilt builds its component for. attachBaseContext installs MultiDex before
 * onCreate runs. onCreate sets up the ad manager and Firebase, then configures, starts and sends a
 * stat to Calldorado on the main thread. It then starts one background thread that sets up
 * analytics, OneSignal push and YandexMetrica.
 */
package com.norvonex.myphone.presentation

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDex
import com.calldorado.Calldorado
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvonex.myphone.R
import com.norvonex.myphone.common.ad.AppOpenManager
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class YourAppClass : Hilt_YourAppClass() {

    /**
     * Set to the application context in onCreate and null before that.
     */
    private var context: Context? = null

    private lateinit var appOpenManager: AppOpenManager
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // The manager is given this Application, and the field keeps it referenced for as long as
        // the Application lives.
        appOpenManager = AppOpenManager(this)
        FirebaseApp.initializeApp(this)

        val bundle = Bundle()
        // The bundle passed to Calldorado.setConfig carries only this log level entry.
        bundle.putString("logLevelString", "inapp")

        Calldorado.setConfig(this, bundle, true)
        Calldorado.start(this)
        Calldorado.sendStat(this, "optin_shown_first")

        Log.d("TAGsdfsf",  "optin_shown_first")

        // Analytics and push SDKs are set up off the main thread
        Thread {
            FirebaseApp.initializeApp(applicationContext)
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
            // The first level sets logcat output to VERBOSE and the second turns visual alerts
            // off.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
            OneSignal.initWithContext(this)
            // The app id and the metrica key are read from string resources, not written in code.
            OneSignal.setAppId(resources.getString(R.string.onedsignal_id))

            val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica)).build()
            YandexMetrica.activate(applicationContext, config)

            // It takes the Application itself so that it can follow activity lifecycles.
            YandexMetrica.enableActivityAutoTracking(this)

        }.start()

    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Runs before onCreate, so the secondary dex files are loaded before any class in them is
        // used.
        MultiDex.install(this) // this line for multidex
    }
}
