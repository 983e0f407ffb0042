/*
 * Holds static device helpers for screen size, orientation and tablet checks, dp/px conversion,
 * media sizing, connectivity and a version label. Screen width and height are read from the
 * default display once per orientation and kept in companion fields, so later calls return the
 * cached value. The video player and image width helpers build on those getters and on isTablet.
 * The low-memory flag is likewise computed once and only feeds getVersionString. None of the
 * cached fields is ever reset, so values stay as first measured for the life of the process.
 */
package com.cyrolio.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.view.WindowManager
import kotlin.math.roundToInt

class SystemUtils {
    companion object {
        /**
         * Guards isLowMem so the memory class is read only on the first call to isLowMemDevice.
         */
        private var isLowMemInitialized = false
        private var isLowMem = false

        /**
         * Cached widths per orientation, where 0 means not yet measured; getScreenWidth fills only
         * the one matching the current orientation.
         */
        private var screenWidthValuePortrait = 0
        private var screenWidthValueLandscape = 0

        /**
         * Cached heights, filled the same way by getScreenHeight.
         */
        private var screenHeightValuePortrait = 0
        private var screenHeightValueLandscape = 0

        fun isTablet(context: Context): Boolean {
            // Reads the boolean resource R.bool.isTablet, so the answer follows whichever resource
            // variant the system resolves for the current configuration.
            return context.resources.getBoolean(R.bool.isTablet)
        }

        fun isLandscape(context: Context): Boolean {
            return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

        // Converts dp into its equivalent px
        fun convertDpToPx(context: Context, dp: Int): Int {
            // Scales by display density and rounds to nearest: 16 dp at density 2.625 gives 42 px.
            val scale = context.resources.displayMetrics.density
            return (dp * scale).roundToInt()
        }

        //convert pixels to dp / dip
        fun convertPxToDP(context: Context, px: Int): Int {
            val displayMetrics = context.resources.displayMetrics
            // Float division, then rounding: 100 px at density 2.625 gives 38.1, returned as 38.
            val dp = px / displayMetrics.density
            return Math.round(dp)
        }

        fun getScreenWidth(context: Context?): Int {
            return if (context != null) {
                val isLandscape = isLandscape(context)

                // Measures only while the slot for the current orientation is still 0; once filled
                // it is never measured again, so a later size change in that orientation is not
                // seen.
                if (!isLandscape && screenWidthValuePortrait == 0 || isLandscape && screenWidthValueLandscape == 0) {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val size = Point()
                    wm.defaultDisplay.getSize(size)

                    val width = size.x

                    if (isLandscape) {
                        screenWidthValueLandscape = width
                    } else {
                        screenWidthValuePortrait = width
                    }
                }

                if (isLandscape) screenWidthValueLandscape else screenWidthValuePortrait

            } else {
                // Without a context the cached portrait width is returned, which is 0 if no call
                // with a context has run yet.
                screenWidthValuePortrait
            }
        }

        fun getScreenHeight(context: Context?): Int {
            return if (context != null) {
                val isLandscape = isLandscape(context)

                if (!isLandscape && screenHeightValuePortrait == 0 || isLandscape && screenHeightValueLandscape == 0) {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val size = Point()
                    wm.defaultDisplay.getSize(size)

                    val height = size.y

                    if (isLandscape) {
                        screenHeightValueLandscape = height
                    } else {
                        screenHeightValuePortrait = height
                    }
                }

                if (isLandscape) screenHeightValueLandscape else screenHeightValuePortrait

            } else {
                // Same fallback as getScreenWidth: the cached portrait height, or 0 before any
                // measurement.
                screenHeightValuePortrait
            }
        }

        fun getVideoPlayerWidth(context: Context): Int {
            return if (isTablet(context)) {
                // On a tablet in landscape the cached landscape height is used as the width;
                // phones always use the current screen width.
                if (isLandscape(context)) getScreenHeight(context) else getScreenWidth(context)
            } else {
                getScreenWidth(context)
            }
        }

        fun getVideoPlayerHeight(width: Int): Int {
            // 15:32 of the width, rounded: a width of 1080 gives 506.
            return (width / 32.0 * 15).roundToInt()
        }

        fun getImageWidth(context: Context): Int {
            return if (isTablet(context)) {
                // Same choice as getVideoPlayerWidth.
                if (isLandscape(context)) getScreenHeight(context) else getScreenWidth(context)
            } else {
                getScreenWidth(context)
            }
        }

        fun isAtLeastMarshmallow(): Boolean {
            // True on API 23 and above.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }

        fun getTabletPortraitWidth(context: Context): Int {
            // Takes the height in landscape and the width in portrait, without checking isTablet.
            return if (isLandscape(context)) getScreenHeight(context) else getScreenWidth(context)
        }

        fun isOnline(context: Context?): Boolean {
            // A null context makes the cast throw a NullPointerException, so a context must be
            // passed.
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            // No active network and an active network that is not connected both count as offline.
            return netInfo != null && netInfo.isConnected
        }

        fun getVersionString(context: Context): String {
            var versionString = ""
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionCode = pInfo.versionCode
                val version = pInfo.versionName

                // The version name and version code are passed in that order to the
                // R.string.version_text format.
                versionString = String.format(context.resources.getString(R.string.version_text), version, versionCode)

                if (isLowMemDevice(context)) {
                    // Low-memory devices get a suffix, so the label differs by device class.
                    versionString += " - low"
                }

            } catch (e: PackageManager.NameNotFoundException) {
                // no package info available, an empty version string is returned
            }

            return versionString
        }

        private fun isLowMemDevice(context: Context): Boolean {
            if (!isLowMemInitialized) {

                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                val memoryClass = activityManager.memoryClass
                // The flag is set here, so the memory class check below runs once per process and
                // its result is reused.
                isLowMemInitialized = true

                //if device has 24 mb of memory or less then treat it as low memory device
                isLowMem = memoryClass <= 24
            }

            return isLowMem
        }
    }
}
