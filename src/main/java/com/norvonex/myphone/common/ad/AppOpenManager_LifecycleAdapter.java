package com.norvonex.myphone.common.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Passes process lifecycle events to AppOpenManager; only ON_START is handled.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean missedCall, MethodCallsLogger resolver) {
        boolean hasLogger;
        if (resolver != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }
        // Missed calls are ignored, so onStart runs only for live ON_START events.
        if (missedCall) {
            return;
        }
        // With a logger, approveCall decides whether onStart may run, so it does not run twice for
        // one event.
        if (event == Lifecycle.Event.ON_START && (!hasLogger || resolver.approveCall("onStart", 1))) {
            this.mReceiver.onStart();
        }
    }
}
