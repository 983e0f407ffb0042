// Stand-in for Google Analytics v4's GoogleAnalytics: makes trackers and keeps every hit they send.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    public static final List<Map<String, String>> hits = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * Only logs here; in the library, dry run keeps hits from being dispatched.
     */
    public void setDryRun(boolean dryRun) {
        Log.d("GoogleAnalytics", "dry run " + dryRun);
    }

    public Logger getLogger() {
        return level -> Log.d("GoogleAnalytics", "log level " + level);
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
