/*
 * Robolectric tests of AdUtils' banner and interstitial requests, read from the lists the ad and
 * tracking classes record (Yieldlove.requestedIds with its parallel requests,
 * YieldloveInterstitialAd.shown, GoogleAnalytics.hits, IOLSession.events). reset() clears that
 * static state and, through reflection, AdUtils' cached interstitial and ConsentUtils' consent
 * fields before each test. One test runs the whole app from consent to article. The others call
 * AdUtils directly with the three-slot info, whose unit ids are plain words so request lists
 * compare directly.
 */
package com.cyrolio.utils

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.R
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.analytics.GoogleAnalytics
import com.taboola.android.TaboolaWidget
import com.yieldlove.adIntegration.AdFormats.YieldloveInterstitialAd
import com.yieldlove.adIntegration.Yieldlove
import com.yieldlove.adIntegration.YieldloveAdView
import de.infonline.lib.IOLSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * A getter, so each access reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val info = AdInfo(
        AdObject("top", AdUtils.targetingAfB1, AdUtils.targetingAsB1),
        AdObject("bottom", AdUtils.targetingAfB2, AdUtils.targetingAsB2),
        AdObject("center", AdUtils.targetingAfB2, AdUtils.targetingAsB3),
    )

    @Before
    fun reset() {
        Yieldlove.requestedIds.clear()
        Yieldlove.requests.clear()
        AdUtils.shouldRequestInterstitial = true
        AdUtils.latestAdInfo = null
        // Without clearing the cached interstitial, one loaded in an earlier test would be shown
        // on the first request here and shift the counts.
        AdUtils::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(null, null)
        // A fresh LiveData with no value and a null userConsent let each test start as if consent
        // had never been given.
        ConsentUtils::class.java.getDeclaredField("_hasConsented").apply { isAccessible = true }.set(null, MutableLiveData<Boolean>())
        ConsentUtils::class.java.getDeclaredField("userConsent").apply { isAccessible = true }.set(null, null)
    }

    /**
     * lastIndexOf picks the latest request for an id: after "top", "int", "top", request("top")
     * reads index 2.
     */
    private fun request(id: String): AdManagerAdRequest = Yieldlove.requests[Yieldlove.requestedIds.lastIndexOf(id)]
    private fun shownAds(root: View) = Launch.views(root).filterIsInstance<AdManagerAdView>().filter { it.isShown }.map { it.adUnitId }
    /**
     * Gives the unit id of the ad view placed as the cell's first child, or null when the cell is
     * empty.
     */
    private fun ad(cell: YieldloveAdView) = (cell.getChildAt(0) as AdManagerAdView?)?.adUnitId

    @Test
    fun adsAndTrackingAfterConsentWithEachScreensIds() {
        // The counter is static and accumulates across tests, so the test asserts against this
        // starting value.
        val shown = YieldloveInterstitialAd.shown
        GoogleAnalytics.hits.clear()
        IOLSession.events.clear()
        val root = Launch.app().window.decorView
        assertTrue(Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) })
        assertTrue(Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 })
        // The feed is already showing, but nothing is requested before consent.
        assertEquals(emptyList<String>(), Yieldlove.requestedIds)

        Launch.click(root, StartApp.CONSENT_ACCEPT)
        assertEquals(listOf("newsfeed_upper_b1", "appstart_int"), Yieldlove.requestedIds)
        request("newsfeed_upper_b1").customTargeting.let {
            assertEquals(AdUtils.targetingAfB1, it["af"])
            assertEquals(listOf("topmobile"), it["as"])
        }
        var teaser = Launch.views(root).first { it.isShown && it.id == R.id.title && (it as TextView).text.startsWith("Sommerfest") }
        // The test climbs to the recycler's direct child, the row itself, and clicks that.
        while (teaser.parent !is RecyclerView) teaser = teaser.parent as View
        teaser.performClick()

        assertTrue(Launch.waitFor { shownAds(root).contains("article_detail_upper_b1") })
        assertEquals(listOf("topmobile2"), request("article_detail_lower_b2").customTargeting["as"])
        assertTrue(request("article_detail_upper_b1").contentUrl.endsWith("/artikel/sommerfest-im-park-1001.html"))
        assertEquals(shown + 1, YieldloveInterstitialAd.shown)
        // Opening the article shows the interstitial once and does not request appstart_int again.
        assertEquals(1, Yieldlove.requestedIds.count { it == "appstart_int" })
        assertEquals(listOf("Startseite", "Sommerfest im Stadtpark: Musik, Essen und Spiele"), GoogleAnalytics.hits.map { it["&cd"] })
        assertEquals(listOf("ViewAppeared|artikel|null"), IOLSession.events)
        // Scrolling to the last item brings the Taboola widget on screen, and it must get child
        // views.
        root.findViewById<RecyclerView>(R.id.recycler).run { scrollToPosition(adapter!!.itemCount - 1) }
        assertTrue(Launch.waitFor { Launch.views(root).any { it is TaboolaWidget && it.isShown && it.childCount > 0 } })
    }

    @Test
    fun bannersGoToTheCellsOfTheirSlotWithTheirTargeting() {
        val top = YieldloveAdView(context)
        val bottom = YieldloveAdView(context)
        // With false, only the top banner and the interstitial id are requested. The content URL
        // is the web_url string followed by the given path.
        AdUtils.requestAds(context, info, false, "int", "/a.html")
        assertEquals(listOf("top", "int"), Yieldlove.requestedIds)
        request("top").let {
            assertEquals(mapOf("af" to AdUtils.targetingAfB1, "as" to listOf("topmobile"), "adslot" to listOf("topmobile")), it.customTargeting)
            assertEquals(context.getString(com.cyrolio.R.string.web_url) + "/a.html", it.contentUrl)
        }
        assertEquals(listOf("int"), request("int").customTargeting["af"])
        AdUtils.setAdCellTop(top)
        ShadowLooper.idleMainLooper()
        assertEquals("top", ad(top))

        // With true and no URL, top is requested again, then center and bottom.
        AdUtils.requestAds(context, info, true, "int", null)
        assertEquals(listOf("top", "int", "top", "center", "bottom"), Yieldlove.requestedIds)
        ShadowLooper.idleMainLooper()
        AdUtils.setAdCellBottom(bottom)
        AdUtils.setAdCellBottom(null)
        // Setting the bottom cell to null leaves the ad in the earlier cell.
        assertEquals("top" to "bottom", ad(top) to ad(bottom))

        val other = YieldloveAdView(context)
        AdUtils.setAdCellTop(other)
        // Setting a new top cell moves the ad out of the old one.
        assertEquals(0, top.childCount)
        assertEquals("top", ad(other))
    }

    @Test
    fun interstitialIsShownAtTheNextRequestAndLoadedOnlyOnce() {
        val shown = YieldloveInterstitialAd.shown
        // The first call only loads int1. The second call shows it and does not request int2, so
        // requestedIds stays ["top", "int1", "top"].
        AdUtils.requestAds(context, info, false, "int1", null)
        ShadowLooper.idleMainLooper()
        assertEquals(shown, YieldloveInterstitialAd.shown)
        AdUtils.requestAds(context, info, false, "int2", null)
        assertEquals(shown + 1, YieldloveInterstitialAd.shown)
        assertEquals(listOf("top", "int1", "top"), Yieldlove.requestedIds)
    }

    @Test
    fun nothingIsRequestedWhileAdFree() {
        AdUtils.isUserAdFree = { true }
        try {
            AdUtils.requestAds(context, info, true, "int", null)
            AdUtils.requestBanner(context, info.bannerTop!!) {}
            AdUtils.requestBannerBottom(context)
            ShadowLooper.idleMainLooper()
            assertEquals(emptyList<String>(), Yieldlove.requestedIds)
        } finally {
            // This restores { false } whatever the value was before, so other tests see a user who
            // is not ad-free.
            AdUtils.isUserAdFree = { false }
        }
    }
}
