// Stand-in for Google sign-in (sign-in service, not served here): signs in this machine's local account (user name + "@localhost"), keeps it, and returns it at once with RESULT_OK.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String user = System.getProperty("user.name");
        if (user == null || user.trim().isEmpty()) {
            user = "user";
        }
        String name = user.trim().replaceAll("[^A-Za-z0-9._-]", "_") + "@localhost";
        getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).edit()
                .putString(GoogleSignIn.KEY_ACCOUNT_NAME, name).apply();
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, name));
        finish();
    }
}
