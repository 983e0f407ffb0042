// Stand-in for Appboy's AppboyUser: keeps the custom attributes set.
package com.appboy;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    public final Map<String, Object> attributes = new HashMap<>();

    public boolean setCustomUserAttribute(String key, boolean value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return put(key, value);
    }

    private boolean put(String key, Object value) {
        attributes.put(key, value);
        Log.d("Appboy", "attribute " + key + "=" + value);
        // Always true here; the real Appboy SDK can refuse an invalid key with false.
        return true;
    }
}
