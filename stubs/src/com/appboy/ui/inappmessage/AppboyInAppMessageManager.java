// Stand-in for Appboy's in-app message manager: logs registration.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.util.Log;

public class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * This only logs, whereas the real manager registers the activity for displaying in-app
     * messages.
     */
    public void registerInAppMessageManager(Activity activity) {
        Log.d("Appboy", "register in-app messages " + activity.getClass().getSimpleName());
    }

    public void unregisterInAppMessageManager(Activity activity) {
        Log.d("Appboy", "unregister in-app messages " + activity.getClass().getSimpleName());
    }
}
