// Stand-in for the Appboy (Braze) SDK: sessions, custom events and the current user, recorded and logged.
package com.appboy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Appboy {
    private static Appboy instance;
    public static final List<String> events = new ArrayList<>();
    private final AppboyUser user = new AppboyUser();
    private int openActivities;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    // True when this opens a new session (no activity had one open).
    public boolean openSession(Activity activity) {
        Log.d("Appboy", "open session " + activity.getClass().getSimpleName());
        return openActivities++ == 0;
    }

    public boolean closeSession(Activity activity) {
        if (openActivities > 0) openActivities--;
        Log.d("Appboy", "close session " + activity.getClass().getSimpleName());
        return openActivities == 0;
    }

    public void requestInAppMessageRefresh() {
        Log.d("Appboy", "in-app message refresh");
    }

    public AppboyUser getCurrentUser() {
        return user;
    }

    public void logCustomEvent(String event) {
        events.add(event);
        Log.d("Appboy", "event " + event);
    }
}
