package com.cyrolio.masterapp.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * No service is started, so no wake lock is ever taken here.
 */
public class AppboyBroadcastReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = AppboyBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Appboy notification - no need of this class as GcmBroadcastReceiverWrapper is taking care
    }

}
