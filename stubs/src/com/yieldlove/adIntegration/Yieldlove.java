// Stand-in for the Yieldlove ad SDK entry point: keeps the application name and every ad request made (slot id, request).
package com.yieldlove.adIntegration;

import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.ArrayList;
import java.util.List;

public class Yieldlove {
    public static String applicationName;
    public static final List<String> requestedIds = new ArrayList<>();
    public static final List<AdManagerAdRequest> requests = new ArrayList<>();

    public static void setApplicationName(String name) {
        applicationName = name;
        Log.d("Yieldlove", "application name " + name);
    }

    public static AdManagerAdRequest record(String id, AdManagerAdRequest.Builder builder) {
        AdManagerAdRequest request = builder.build();
        requestedIds.add(id);
        requests.add(request);
        Log.d("Yieldlove", "ad request " + id + " " + request);
        return request;
    }
}
