// Stand-in for Appboy's push receiver: logs the broadcast it is handed.
package com.appboy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppboyGcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Appboy", "push broadcast " + intent.getAction());
    }
}
