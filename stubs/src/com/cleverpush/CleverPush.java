// Stand-in for the CleverPush push SDK: showTopicsDialog() shows a plain dialog and counts it.
package com.cleverpush;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class CleverPush {
    public static int topicsDialogsShown;
    private final Context context;

    private CleverPush(Context context) {
        this.context = context;
    }

    public static CleverPush getInstance(Context context) {
        // Each call returns a new instance here, unlike the SDK's shared instance.
        return new CleverPush(context);
    }

    /**
     * This shows a fixed placeholder dialog instead of the channel's topics.
     */
    public void showTopicsDialog() {
        topicsDialogsShown++;
        Log.d("CleverPush", "topics dialog");
        new AlertDialog.Builder(context)
                .setTitle("Push-Themen")
                .setMessage("Der Push-Dienst ist hier ein Platzhalter: keine Themen verfügbar.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
