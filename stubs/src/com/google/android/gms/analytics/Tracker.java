// Stand-in for Google Analytics v4's Tracker: adds the screen name to each hit and keeps it in GoogleAnalytics.hits.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final int configResId;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) hit.put("&cd", screenName);
        GoogleAnalytics.hits.add(hit);
        Log.d("GoogleAnalytics", "hit (tracker " + configResId + ") " + hit);
    }
}
