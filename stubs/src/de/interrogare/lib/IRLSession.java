// Stand-in for interrogare's IRLSession (survey measurement): records the session state and logs it.
package de.interrogare.lib;

import android.content.Context;
import android.util.Log;

public class IRLSession {
    public static String offerIdentifier;
    public static boolean running;

    /**
     * Context and debug flag are ignored here, unlike the real library, which sets up its session
     * with them.
     */
    public static void initIRLSession(Context context, String offerIdentifier, boolean debug) {
        IRLSession.offerIdentifier = offerIdentifier;
        Log.d("IRLSession", "init " + offerIdentifier);
    }

    public static void startSession() {
        running = true;
        Log.d("IRLSession", "start session");
    }

    public static void terminateSession() {
        running = false;
        Log.d("IRLSession", "terminate session");
    }
}
