package com.norvonex.myphone.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Shared names for the message broadcast; senders and receivers must use the same action and extra
 * key.
 */
public final class CommonUtilities {


    public static final String TAG = "DevStudio GCM";
    public static final String DISPLAY_MESSAGE_ACTION = "com.infinity.wallpaper.DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID"; // Google project
    public static final String SERVER_URL = "http://devstudio.example/app_gcm/apps/gcm/data/register.php";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        // Any receiver registered for DISPLAY_MESSAGE_ACTION gets the text under EXTRA_MESSAGE.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
