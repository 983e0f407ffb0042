/*
 * Wraps the IOLSession measurement library in static calls that first check one process-wide
 * switch, so tracking can be turned off without changing callers. onApplicationCreate initializes
 * the session from two string resources; the activity start/stop and event calls report to that
 * session, and sendLoggedIvwEvents flushes what was logged.
 */
package com.cyrolio.masterapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import de.infonline.lib.IOLEventType;
import de.infonline.lib.IOLSession;

public class IvwUtils {

	private static final String TAG = IvwUtils.class.getName();

	private static final boolean IVW_TRACKING_ENABLED = true;

	private static boolean ivwTrackingEnabled = IVW_TRACKING_ENABLED;

	/**
	 * Throws so the class can't be instantiated, even through reflection.
	 */
	private IvwUtils() {
		throw new RuntimeException();
	}

	/**
	 * hybridIdentifier is a string resource id like ivwOfferIdResId, and both are resolved here.
	 * The session is only initialized if tracking is enabled at this moment.
	 */
	public static void onApplicationCreate(Context context, int ivwOfferIdResId, int hybridIdentifier, boolean debugMode) {
		if (isIvwTrackingEnabled()) {
			Resources resources = context.getResources();
			IOLSession.initIOLSession(context,
					resources.getString(ivwOfferIdResId),
					resources.getString(hybridIdentifier),
					null, debugMode);
		}
	}

	public static void onActivityStart(Activity activity) {
		if (isIvwTrackingEnabled()) {
			IOLSession.onActivityStart();
		}
	}

	public static void onActivityStop(Activity activity) {
		if (isIvwTrackingEnabled()) {
			IOLSession.onActivityStop();
		}
	}

	/**
	 * Only flips the switch; the session is neither started nor terminated.
	 */
	public static void setIvwTrackingEnabled(boolean ivwTrackingEnabled) {
		IvwUtils.ivwTrackingEnabled = ivwTrackingEnabled;
	}

	/**
	 * Unlike setIvwTrackingEnabled, this also starts or terminates the session. The flag is set
	 * first, so later events are skipped as soon as tracking is off.
	 */
	public static void enOrDisableIvwTracking(boolean enable) {
		IvwUtils.ivwTrackingEnabled = enable;
		if (enable) {
			Log.d(TAG, "start IVW session");
			IOLSession.startSession();
		} else {
			Log.d(TAG, "terminate IVW session");
			IOLSession.terminateSession();
		}
	}

	public static void trackIvwAppView(String category, String comment) {
		if (isIvwTrackingEnabled()) {
			Log.d(TAG, String.format("track IVW app view %s (%s)", category, comment));
			IOLSession.logEvent(IOLEventType.ViewAppeared, category, comment);
		}
	}

	public static void trackIvwDataRefresh(String category, String comment) {
		if (isIvwTrackingEnabled()) {
			Log.d(TAG, String.format("track IVW data refresh %s (%s)", category, comment));
			IOLSession.logEvent(IOLEventType.DataRefresh, category, comment);
		}
	}

	/**
	 * Ignores context and forwards the two strings as category and comment.
	 */
	public static void trackAppView(Context context, String categoryOrPath, String labelOrComment) {
		trackIvwAppView(categoryOrPath, labelOrComment);
	}

	public static void sendLoggedIvwEvents() {
		if (isIvwTrackingEnabled()) {
			IOLSession.sendLoggedEvents();
		}
	}

	private static boolean isIvwTrackingEnabled() {
		return ivwTrackingEnabled;
	}
}
