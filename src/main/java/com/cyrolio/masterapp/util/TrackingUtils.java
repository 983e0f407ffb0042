/*
 * Sends tracking calls and app lifecycle callbacks to Google Analytics and Appboy, each gated by a
 * runtime flag that can be switched at any time. onApplicationCreate must run before the first GA
 * hit, because it stores the tracker XML resource ids that the lazily created TrackerProvider
 * reads when it builds and caches its tracker. Activity start and stop open and close Appboy
 * sessions. When a new session opens, the activity is marked, so its next resume asks Appboy for
 * an in-app message refresh exactly once. All state lives in static fields shared by every caller.
 */
package com.cyrolio.masterapp.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appboy.Appboy;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class TrackingUtils {

    private static final String TAG = TrackingUtils.class.getName();

    private static final String APPBOY_DATE_FORMAT = "yyyy-MM-dd";

    private static final boolean GA_TRACKING_ENABLED = true;
    private static final boolean APPBOY_TRACKING_ENABLED = true;

    /**
     * Runtime flags start from the compile-time defaults. Each flag has two public writers with
     * identical effect: the setter and the enOrDisable method.
     */
    private static boolean gaTrackingEnabled = GA_TRACKING_ENABLED;
    private static boolean appboyTrackingEnabled = APPBOY_TRACKING_ENABLED;

    public static final String TRACKING_EVENT_CATEGORY_USER_INTERACTION = "UserInteraction";
    public static final String TRACKING_EVENT_ACTION_BUTTON_PRESS = "ButtonPress";

    private static TrackerProvider trackerProvider = null;

    /**
     * Activities whose Appboy session just opened. initRefreshData adds entries and isRefreshData
     * removes them. The set holds the Context objects themselves until they are removed.
     */
    private static Set<Context> refreshData;

    /**
     * Throwing here also stops instantiation through reflection, so the class is used only through
     * its static members.
     */
    private TrackingUtils() {
        throw new RuntimeException();
    }

    /**
     * For APP_TRACKER, TrackerProvider uses index 1 when the array has more than one entry,
     * otherwise index 0.
     */
    private static int[] gaTrackerConfigResIds;

    public static void onApplicationCreate(Context context, int[] gaTrackerConfigResIds, boolean debug) {
        // Stored even with GA disabled, so tracking enabled later still finds its tracker XML.
        TrackingUtils.gaTrackerConfigResIds = gaTrackerConfigResIds;
        if (isGaTrackingEnabled()) {
            // A missing tracker XML fails at startup rather than at the first hit; with GA
            // disabled, the check is skipped.
            if (gaTrackerConfigResIds == null || gaTrackerConfigResIds.length == 0) {
                throw new RuntimeException("you must specify at least one Google Analytics tracker XML");
            }
            // In dry-run mode the GA library builds hits without sending them, and the verbose
            // logger prints each one. This suits debug builds.
            if (debug) {
                GoogleAnalytics.getInstance(context).setDryRun(true);
                GoogleAnalytics.getInstance(context).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            }
        }
    }


    public static void onActivityStart(Activity activity) {
        if (isAppboyTrackingEnabled()) {
            Log.d(TAG, "APPBOY: OPEN? ");
            // Only a call that reports a newly opened session leads to the START view and the
            // refresh mark. A later start within the same session does neither.
            boolean sessionOpened = Appboy.getInstance(activity).openSession(activity);
            if (sessionOpened) {
                Log.d(TAG, "APPBOY: OPEN! ");
                // Goes through trackGaAppView, so the view is sent only when the GA flag is also
                // on.
                TrackingUtils.trackAppView(activity, "START");
                initRefreshData(activity);
            }
        }
    }

    public static void onActivityStop(Activity activity) {
        if (isAppboyTrackingEnabled()) {
            Appboy.getInstance(activity).closeSession(activity);
        }
    }

    public static void onActivityResume(Activity activity) {
        if (isAppboyTrackingEnabled()) {
            AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
            // isRefreshData consumes the mark, so only the first resume after a session opens
            // requests a refresh. Later resumes just register the manager.
            if (isRefreshData(activity)) {
                Appboy.getInstance(activity).requestInAppMessageRefresh();
            }
        }
    }

    public static void onActivityPause(Activity activity) {
        if (isAppboyTrackingEnabled()) {
            AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
        }
    }

    public static void setGaTrackingEnabled(boolean gaTrackingEnabled) {
        TrackingUtils.gaTrackingEnabled = gaTrackingEnabled;
    }

    public static void setAppboyTrackingEnabled(boolean appboyTrackingEnabled) {
        TrackingUtils.appboyTrackingEnabled = appboyTrackingEnabled;
    }

    public static void enOrDisableGaTracking(boolean enable) {
        TrackingUtils.gaTrackingEnabled = enable;
    }

    public static void enOrDisableAppboyTracking(boolean enable) {
        TrackingUtils.appboyTrackingEnabled = enable;
    }

    public static void trackGaAppView(Context context, String category) {
        if (isGaTrackingEnabled()) {
            Log.d(TAG, String.format("track GA app view %s", category));
            final Tracker t = getTrackerProvider().getGaTracker(context);

            // The screen name is stored on the shared tracker, so it also travels with later hits
            // sent through that tracker.
            t.setScreenName(category);
            t.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    public static void trackGaEvent(Context context, String category, String action, String label) {
        Log.d(TAG, "TRACK GA: " + category + " / " + action + " / " + label);
        // Long.MIN_VALUE marks "no value"
        TrackingUtils.trackGaEvent(context, category, action, label, Long.MIN_VALUE);
    }

    public static void trackGaEvent(Context context, String category, String action, String label, long value) {
        if (isGaTrackingEnabled()) {
            Log.d(TAG, String.format("track GA event: %s / %s / %s / %d", category, action, label, value));
            // The check runs only while GA is enabled. With GA disabled, a null category or action
            // returns quietly instead of throwing.
            if (category == null || action == null) {
                throw new RuntimeException("category and action must not be null");
            }
            final Tracker t = getTrackerProvider().getGaTracker(context);
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action);
            if (label != null) {
                eventBuilder.setLabel(label);
            }
            // A caller's real value equal to Long.MIN_VALUE is indistinguishable from "no value"
            // and is dropped. For example, trackGaEvent(ctx, "UserInteraction", "ButtonPress",
            // null) sends an event with no label and no value.
            if (value != Long.MIN_VALUE) {
                eventBuilder.setValue(value);
            }
            t.send(eventBuilder.build());
        }
    }

    public static void trackGaItem(Context context, String transactionId, String name, String sku, String category, double price, String currencyCode) {
        if (isGaTrackingEnabled()) {
            Log.d(TAG, String.format("track GA item: %s / %s / %s / %s / %f / %s", transactionId, name, sku, category, price, currencyCode));
            final Tracker t = getTrackerProvider().getGaTracker(context);
            HitBuilders.ItemBuilder itemBuilder = new HitBuilders.ItemBuilder();
            itemBuilder.setTransactionId(transactionId);
            itemBuilder.setName(name);
            itemBuilder.setSku(sku);
            if (category != null) {
                itemBuilder.setCategory(category);
            }
            itemBuilder.setPrice(price);
            // Quantity is always 1, so price is the amount for the single unit this hit records.
            itemBuilder.setQuantity(1);
            itemBuilder.setCurrencyCode(currencyCode);
            t.send(itemBuilder.build());
        }
    }

    public static void setAppboyDebugTo(Context context, boolean val) {
        if (isAppboyTrackingEnabled()) {
            final Appboy appboy = Appboy.getInstance(context);
            // Always writes the same attribute name, whatever the caller passes beyond the
            // boolean.
            appboy.getCurrentUser().setCustomUserAttribute("Android_Debug_2", val);
        }
    }

    public static void trackAppboyEvent(Context context, String event) {
        if (isAppboyTrackingEnabled()) {
            Log.d(TAG, String.format("track appboy event: %s", event));
            final Appboy appboy = Appboy.getInstance(context);
            appboy.logCustomEvent(event);
        }
    }

    public static void trackAppboyBooleanAttribute(Context context, String key, boolean value) {
        if (isAppboyTrackingEnabled()) {
            Log.d(TAG, String.format("track appboy attribute (%s / %s)", key, Boolean.toString(value)));
            final Appboy appboy = Appboy.getInstance(context);
            appboy.getCurrentUser().setCustomUserAttribute(key, value);
        }
    }

    public static void trackAppboyDateAttribute(Context context, String key, Date date) {
        if (isAppboyTrackingEnabled()) {
            // A new formatter is built per call and uses the default time zone. The pattern yields
            // a ten-character year-month-day string, and that string, not a Date, is stored as the
            // attribute.
            SimpleDateFormat df = new SimpleDateFormat(APPBOY_DATE_FORMAT);
            String dateAsString = df.format(date);
            Log.d(TAG, String.format("track appboy attribute (%s / %s)", key, dateAsString));
            final Appboy appboy = Appboy.getInstance(context);
            appboy.getCurrentUser().setCustomUserAttribute(key, dateAsString);
        }
    }

    /**
     * The label is accepted but never used; only the category reaches GA, as the screen name.
     */
    public static void trackAppView(Context context, String category, String label) {
        trackGaAppView(context, category);
    }

    public static void trackAppView(Context context, String category) {
        trackAppView(context, category, null);
    }

    /**
     * Created on first use and then reused, so its tracker cache lives for the rest of the
     * process.
     */
    private static TrackerProvider getTrackerProvider() {
        if (trackerProvider == null) {
            trackerProvider = new TrackerProvider();
        }
        return trackerProvider;
    }


    private static boolean isGaTrackingEnabled() {
        return gaTrackingEnabled;
    }

    private static boolean isAppboyTrackingEnabled() {
        // Logs the compile-time default next to the current runtime flag on every check, including
        // each lifecycle callback.
        Log.d(TAG, "APPBOY enabled: " + APPBOY_TRACKING_ENABLED + " / " + appboyTrackingEnabled);
        return appboyTrackingEnabled;
    }

    /**
     * Used as the key of the tracker cache in TrackerProvider.
     */
    private enum TrackerName {
        APP_TRACKER
    }

    private static void initRefreshData(Context context) {
        if (refreshData == null) {
            refreshData = new HashSet<Context>();
        }
        refreshData.add(context);
    }

    /**
     * Test-and-remove in one step. Suppose onActivityStart opens a session for activity X. The
     * first onActivityResume for X then finds X, removes it and returns true. The second finds
     * nothing and returns false.
     */
    private static boolean isRefreshData(Context context) {
        boolean ret = false;
        if (refreshData != null && refreshData.contains(context)) {
            refreshData.remove(context);
            ret = true;
        }
        return ret;
    }

    public static class TrackerProvider {
        /**
         * Created on the first lookup inside the synchronized method, and filled with one tracker
         * per name.
         */
        private HashMap<TrackerName, Tracker> trackers;

        /**
         * Synchronized so concurrent first calls for one name create and cache a single tracker.
         * Requires onApplicationCreate to have stored gaTrackerConfigResIds first.
         */
        private synchronized Tracker getGaTracker(Context context, TrackerName trackerName) {
            // The GoogleAnalytics instance is obtained from the application context, not from the
            // activity passed in.
            Context applicationContext = context.getApplicationContext();
            if (trackers == null) {
                trackers = new HashMap<TrackerName, Tracker>();
            }
            if (!trackers.containsKey(trackerName)) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(applicationContext);
                int resId;
                if (trackerName == TrackerName.APP_TRACKER) {
                    // For example, ids {A, B} give tracker B, and ids {A} give tracker A. The
                    // tracker is built once per name and served from the cache afterwards.
                    if (gaTrackerConfigResIds.length > 1) {
                        resId = gaTrackerConfigResIds[1];
                    } else {
                        resId = gaTrackerConfigResIds[0];
                    }
                } else {
                    resId = gaTrackerConfigResIds[0];
                }
                Log.d(TAG, "use tracker: " + resId);
                Tracker t = analytics.newTracker(resId);
                trackers.put(trackerName, t);
            }
            return trackers.get(trackerName);
        }

        /**
         * Every public tracking method comes through here, so all GA hits share the one
         * APP_TRACKER instance.
         */
        private Tracker getGaTracker(Context context) {
            return getGaTracker(context, TrackerName.APP_TRACKER);
        }
    }
}
