package com.norvonex.myphone.gcm;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG =MyInstanceIDListenerService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        Log.e(TAG, "onTokenRefresh");

        // RegistrationIntentService requests a token only while Constant.DeviceToken is empty, so
        // a refresh with a cached token fetches nothing.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
