// Stand-in for Google auth (sign-in service, not served here): the token calls the real GoogleAccountCredential makes; tokens are made on this machine, kept per account and scope until cleared.
package com.google.android.gms.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {

    private static final String PREFS = "google_auth_standin";

    private GoogleAuthUtil() {
    }

    /** The kept token for this account and scope; a new one is made when none is kept. */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("No account selected");
        }
        synchronized (GoogleAuthUtil.class) {
            SharedPreferences prefs = prefs(context);
            String key = accountName + "|" + scope;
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

    /** Forgets a token, so the next getToken for its account and scope makes a new one. */
    public static void clearToken(Context context, String token) throws IOException, GoogleAuthException {
        synchronized (GoogleAuthUtil.class) {
            SharedPreferences prefs = prefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getValue() != null && entry.getValue().equals(token)) {
                    editor.remove(entry.getKey());
                }
            }
            editor.commit();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
