// Stand-in for InstanceID (push service, not served here): tokens are made on this machine, one per sender and scope, and kept in SharedPreferences so they stay the same.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final String PREFS = "instance_id_standin";

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /** Returns the kept token for this sender and scope, making and keeping one on first use. */
    public String getToken(String senderId, String scope, Bundle extras) throws IOException {
        synchronized (InstanceID.class) {
            String key = "token|" + senderId + "|" + scope;
            String token = prefs.getString(key, null);
            if (token == null) {
                token = "local-" + UUID.randomUUID().toString().replace("-", "");
                if (!prefs.edit().putString(key, token).commit()) {
                    throw new IOException("The token could not be stored");
                }
            }
            return token;
        }
    }
}
