// Stand-in for the Calldorado SDK (not served here): the host of the app's after-call view, with the static members the app calls, the custom-view hand-over and a way to play "a call ended".
package com.calldorado;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

/**
 * Keeps the configuration, the started state and the custom view the app hands over. There is no
 * call detection: {@link #simulateCallEnded(Context)} plays the end of a call.
 */
public final class Calldorado {

    /** The broadcast the host sends to ask the app for its after-call view. */
    public static final String ACTION_SETUP_CUSTOM_VIEW = "com.calldorado.SETUP_CUSTOM_VIEW";

    private static final String TAG = "Calldorado";

    private static Bundle config;
    private static boolean started;
    private static CalldoradoCustomView customView;
    private static CallerIdActivity waitingActivity;

    private Calldorado() {
    }

    public static void setConfig(Context context, Bundle bundle, boolean flag) {
        config = bundle;
        Log.d(TAG, "setConfig " + bundle + " " + flag);
    }

    public static void start(Context context) {
        started = true;
        Log.d(TAG, "start");
    }

    public static void sendStat(Context context, String stat) {
        Log.d(TAG, "stat " + stat);
    }

    /** The host's own settings screen is not part of this build; the user is told so. */
    public static void createSettingsActivity(Context context) {
        Toast.makeText(context, "Caller ID settings are not available in this build", Toast.LENGTH_SHORT).show();
    }

    /** Called by the app's receiver of {@link #ACTION_SETUP_CUSTOM_VIEW} with its after-call view. */
    public static void setCustomView(CalldoradoCustomView view) {
        customView = view;
        CallerIdActivity activity = waitingActivity;
        waitingActivity = null;
        if (activity != null && view != null) {
            activity.showCustomView(view);
        }
    }

    public static CalldoradoCustomView getCustomView() {
        return customView;
    }

    /** A CallerIdActivity opened before the app handed its view over gets it as soon as it arrives. */
    public static void waitForCustomView(CallerIdActivity activity) {
        waitingActivity = activity;
    }

    /** Asks the app's receivers (in the app's own package) for the after-call view. */
    public static void requestCustomView(Context context) {
        Intent intent = new Intent(ACTION_SETUP_CUSTOM_VIEW);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Plays the end of a call: asks the app for its view, then opens the after-call screen once
     * the broadcast has had its turn on the main thread.
     */
    public static void simulateCallEnded(final Context context) {
        final Context app = context.getApplicationContext();
        Log.d(TAG, "call ended" + (started ? "" : " (start was not called)"));
        requestCustomView(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, CallerIdActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        });
    }
}
