/*
 * Routes process lifecycle events to AppOpenManager for the lifecycle library, calling its onStart
 * for each ON_START event and doing nothing for any other event.
 */
package com.norvonex.myphone.common.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass is skipped; onStart runs only for ON_START.
        if (onAny) {
            return;
        }
        // With a logger, onStart runs only if the logger approves the call by name; without a
        // logger it always runs.
        if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
            this.mReceiver.onStart();
        }
    }
}
