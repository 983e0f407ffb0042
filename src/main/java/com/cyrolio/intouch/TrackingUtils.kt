package com.cyrolio.intouch

import android.content.Context
import com.cyrolio.masterapp.util.IvwUtils
import com.cyrolio.utils.ConsentUtils
import com.cyrolio.masterapp.util.TrackingUtils as MasterTrackingUtils

/**
 * Screen tracking of the native app; each call goes out only with the vendor's consent.
 */
object TrackingUtils {
    lateinit var context: Context

    fun logIvwEventNews(tag: String) {
        if (ConsentUtils.ivwHasConsent()) IvwUtils.trackIvwAppView(tag, null)
    }

    fun logIvwEvent() = logIvwEventNews("")

    fun trackView(name: String?) {
        if (ConsentUtils.gaHasConsent()) MasterTrackingUtils.trackAppView(context, name)
    }

    fun trackArticle(headline: String?) = trackView(headline)
}
