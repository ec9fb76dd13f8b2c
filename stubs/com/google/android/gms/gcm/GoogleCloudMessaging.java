// Stand-in for Google Cloud Messaging (push service, not served here): the entry point the app touches before asking InstanceID for a token.
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {

    /** The scope of a messaging token. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }
}
