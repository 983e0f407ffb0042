// Stand-in for INFOnline's IOLSession (IVW measurement): records the events it is told ("type|category|comment") and logs them.
package de.infonline.lib;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IOLSession {
    private static final String TAG = "IOLSession";
    public static String offerIdentifier;
    public static boolean active;
    public static final List<String> events = new ArrayList<>();

    public static void initIOLSession(Context context, String offerIdentifier, String hybridIdentifier,
                                      String customerData, boolean debug) {
        IOLSession.offerIdentifier = offerIdentifier;
        active = true;
        Log.d(TAG, "init " + offerIdentifier + " " + hybridIdentifier);
    }

    public static void startSession() {
        active = true;
        Log.d(TAG, "start session");
    }

    public static void terminateSession() {
        active = false;
        Log.d(TAG, "terminate session");
    }

    public static void onActivityStart() {
        Log.d(TAG, "activity start");
    }

    public static void onActivityStop() {
        Log.d(TAG, "activity stop");
    }

    public static void logEvent(IOLEventType type, String category, String comment) {
        events.add(type + "|" + category + "|" + comment);
        Log.d(TAG, "event " + type + " " + category + " " + comment);
    }

    /**
     * Only logs the count; the library sends the logged events to its measurement server.
     */
    public static void sendLoggedEvents() {
        Log.d(TAG, "send logged events (" + events.size() + ")");
    }
}
