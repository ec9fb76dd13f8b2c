// Stand-in for Google auth (sign-in service, not served here): the failure of a token request, as the real GoogleAccountCredential catches it.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
