// Stand-in for Google sign-in (sign-in service, not served here): the sign-in result comes from SignInStandInActivity, a local account kept in SharedPreferences; GoogleSignInAccount itself is the real class of play-services-base.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String PREFS = "google_sign_in_standin";
    static final String KEY_ACCOUNT_NAME = "account_name";
    static final String EXTRA_ACCOUNT_NAME = "com.google.android.gms.auth.api.signin.ACCOUNT_NAME";
    static final String ACCOUNT_TYPE = "com.google";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account kept by the last sign-in, or null when nobody has signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_ACCOUNT_NAME, null);
        return name == null ? null : accountFor(name);
    }

    /** Reads the result that SignInStandInActivity returned; fails when the sign-in was left. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_NAME);
        if (name == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(accountFor(name));
    }

    static GoogleSignInAccount accountFor(String name) {
        return GoogleSignInAccount.fromAccount(new Account(name, ACCOUNT_TYPE));
    }
}
