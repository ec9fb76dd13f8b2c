package com.norvonex.myphone.gcm;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.norvonex.myphone.utils.Constant;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG =MyInstanceIDListenerService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        Log.e(TAG, "onTokenRefresh");

        // RegistrationIntentService requests a token only while Constant.DeviceToken is empty, so
        // the cached token, which a refresh invalidates, is cleared first.
        Constant.DeviceToken = "";
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
