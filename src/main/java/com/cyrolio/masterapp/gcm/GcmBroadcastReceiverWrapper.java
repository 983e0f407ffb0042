/*
 * Handles push broadcasts: every broadcast is first passed to AppboyGcmReceiver, then a push
 * extras bundle is built from the intent. Content is opened only for the package's
 * APPBOY_NOTIFICATION_OPENED action. An "open" value starts WebViewActivity with that value as an
 * extra, and an "openext" value opens the URL in an external viewer. With neither value, the
 * activity starts with an empty bundle; when both are present, both launches happen.
 */
package com.cyrolio.masterapp.gcm;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.appboy.AppboyGcmReceiver;
import com.cyrolio.masterapp.activity.WebViewActivity;

public class GcmBroadcastReceiverWrapper extends BroadcastReceiver {
    private static final String TAG = GcmBroadcastReceiverWrapper.class.getName();

    public static final String FEED = "feed";
    public static final String HOME = "home";
    public static final String DESTINATION_VIEW = "destination";
    public static final String SOURCE_KEY ="source";
    /**
     * Instance fields, overwritten from the extras on every broadcast before they are checked.
     */
    String open;
    String openext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "received");
        final AppboyGcmReceiver appboyGcmReceiver = new AppboyGcmReceiver();

        Log.i(TAG, String.format("AppReceived broadcast message. Message: %s", intent.toString()));

        String packageName = context.getPackageName();
        String action = intent.getAction();

        // The action name is built from the package name, so it only matches broadcasts sent for
        // this application.
        String appboyNotificationOpenedIntentAction = packageName + ".intent.APPBOY_NOTIFICATION_OPENED";

        // The Appboy receiver sees every broadcast, whatever its action, before this class decides
        // whether to launch anything.
        appboyGcmReceiver.onReceive(context, intent);
        Bundle pushExtrasBundle = getPushExtrasBundle(intent);

        Log.i(TAG, String.format("AppReceived : %s", open ));
        Log.i(TAG, String.format("AppReceived : %s", openext ));

        // Bundle.getString returns null for an absent key, and the checks below use that null to
        // pick the launch.
        open = pushExtrasBundle.getString("open");
        openext = pushExtrasBundle.getString("openext");

        if (appboyNotificationOpenedIntentAction.equals(action)) {

            if(open != null)
            {
                Bundle b = new Bundle();
                b.putString("open",open );
                startWebViewActivity(context, b);
            }
            if(openext != null)
            {
                openext = pushExtrasBundle.getString("openext");
                startBrowser(context, openext);
            }
            if(open == null &&  openext == null)
            {
                Bundle b = new Bundle();
                startWebViewActivity(context, b);
            }
        }
    }

    /**
     * Launch the web container activity
     */
    private void startWebViewActivity(Context context, Bundle extras) {
        Intent startActivityIntent = new Intent(context, WebViewActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing WebViewActivity and clears the activities above it,
        // instead of stacking a new one.
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            startActivityIntent.putExtras(extras);
        }
        context.startActivity(startActivityIntent);
    }

    private Bundle getPushExtrasBundle(final Intent intent) {
        // The payload's own extras come from the "extra" bundle; when that is absent an empty
        // bundle is used, so the puts below always have a target.
        Bundle extras = intent.getBundleExtra("extra");

        if (extras == null) {
            extras = new Bundle();
        }

        // Destination view
        extras.putString(DESTINATION_VIEW, FEED);
        extras.putString("cid", intent.getStringExtra("cid"));
        extras.putString(SOURCE_KEY, "Appboy");

        return extras;
    }

    /**
     * Launch default browser
     */
    private void startBrowser(Context context,final String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when starting from a receiver.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uri.parse does not validate the string; a URL that no app can view is handled by the
        // catch below.
        i.setData(Uri.parse(url));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No installed app can view the URL, so the push opens nothing.
        }
    }
}
