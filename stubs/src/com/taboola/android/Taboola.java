// Stand-in for the Taboola SDK entry point: keeps the publisher it is given.
package com.taboola.android;

import android.util.Log;

public class Taboola {
    public static PublisherInfo publisherInfo;

    public static void init(PublisherInfo info) {
        publisherInfo = info;
        Log.d("Taboola", "init " + info.publisher);
    }
}
