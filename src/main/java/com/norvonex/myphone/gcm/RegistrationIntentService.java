/*
 * Fetches a messaging registration token once and caches it in Constant.DeviceToken. On Android O
 * and later each start first briefly enters the foreground, then hands the intent to
 * IntentService, which runs onHandleIntent on a worker thread. That method asks InstanceID for a
 * token only while the cached one is empty.
 */
package com.norvonex.myphone.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.norvonex.myphone.utils.Constant;

public class RegistrationIntentService extends IntentService
{

    public static final String ANDROID_CHANNEL_ID = "com.filemanager.globalFileexplorer.ANDROID";
    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    public RegistrationIntentService()
    {
        // The class's simple name becomes the name of the IntentService worker thread.
        super(TAG);
    }

    public RegistrationIntentService(String name)
    {
        super(name);
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(1,
                        new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                                .setContentTitle("")
                                .setContentText("").build());
                // The notification is removed right after startForeground. Any RuntimeException
                // from either call is ignored, and the intent is still processed.
                stopForeground(STOP_FOREGROUND_REMOVE);
            }
        } catch (RuntimeException e) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {

        String deviceToken = Constant.DeviceToken;

        try
        {
            if (deviceToken.equals(""))
            {
                GoogleCloudMessaging.getInstance(this);

                InstanceID instanceID = InstanceID.getInstance(this);
                deviceToken = instanceID.getToken(CommonUtilities.SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                String msg = "Device registered, registration id=" + deviceToken;

                // Reached only when getToken returns, so a thrown exception leaves the cached
                // token empty and the next start tries again.
                Constant.DeviceToken = deviceToken;

                Log.d("Tag",msg);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
