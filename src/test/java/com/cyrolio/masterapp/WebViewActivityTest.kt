/*
 * Tests WebViewActivity against the local stub servers: the main page and link buttons, the
 * offline screen, and how the container's WebViewClient routes links. Robolectric's WebView loads
 * nothing, so the tests read lastLoadedUrl and call the client's callbacks by hand. open() starts
 * the stub servers before the activity is built, so the page and link JSON are served. Two private
 * members are reached by reflection: the links listener, to feed it a crafted response, and the
 * network-check thread, to see that it ends when the activity is destroyed.
 */
package com.cyrolio.masterapp

import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import com.cyrolio.R
import com.cyrolio.intouch.start.Launch
import com.android.volley.Response
import com.cyrolio.masterapp.activity.WebViewActivity
import com.cyrolio.masterapp.util.ContainerWebViewClient
import com.cyrolio.stubs.StubServers
import com.google.android.gms.analytics.GoogleAnalytics
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The stub server's site root that the activity's pages and links resolve under.
     */
    private val site = "http://localhost:8808/site/"

    private fun open(): WebViewActivity {
        StubServers.startLocal()
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun WebViewActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun opensMainPageWithLinkButtonsThatLoadAndTrack() {
        val activity = open()
        val web = activity.findViewById<WebView>(R.id.webContainer)
        assertTrue(activity.shown(R.id.splashScreenGroup))
        assertEquals(site + "index.html", shadowOf(web).lastLoadedUrl)
        // The client's page-finished callback is called directly; this is what swaps the splash
        // screen for the content.
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        assertTrue(activity.shown(R.id.contentView) && !activity.shown(R.id.splashScreenGroup))

        val nav = activity.findViewById<LinearLayout>(R.id.navButtons)
        assertTrue(Launch.waitFor { nav.childCount > 0 })
        val buttons = Launch.views(nav).filterIsInstance<Button>()
        assertEquals(listOf("START", "SEITE 2"), buttons.map { it.text.toString() })
        assertEquals(listOf(Color.parseColor("#FFD54F"), Color.parseColor("#80DEEA")), buttons.map { it.currentTextColor })

        // Hits are cleared so the assertion below sees only those from the click.
        GoogleAnalytics.hits.clear()
        Launch.click(nav, "SEITE 2")
        assertEquals(site + "seite2.html", shadowOf(web).lastLoadedUrl)
        // The click must send an analytics event with action "ButtonPress" and the loaded URL as
        // label.
        assertTrue(GoogleAnalytics.hits.any { it["&ea"] == "ButtonPress" && it["&el"] == site + "seite2.html" })

        // History is pushed by hand so that back has an earlier entry, index.html, to return to.
        shadowOf(web).pushEntryToHistory(site + "index.html")
        shadowOf(web).pushEntryToHistory(site + "seite2.html")
        activity.onBackPressed()
        assertEquals(site + "index.html", web.url)

        // A colour the parser can't read ends the bar like a JSON error, with the buttons before it.
        @Suppress("UNCHECKED_CAST")
        val links = WebViewActivity::class.java.getDeclaredMethod("createLinksSuccessListener")
            .apply { isAccessible = true }.invoke(activity) as Response.Listener<JSONObject>
        // Worked case: two links with the colours "#FFD54F" and "gelb"; the bar is rebuilt, so
        // "SEITE 2" from the earlier load is gone and only "START" remains.
        links.onResponse(JSONObject("""{"Links":[{"Start":"${site}index.html"},{"Neu":"${site}neu.html"}],
            "Parameters":[{"color":"#FFD54F"},{"color":"gelb"}]}"""))
        assertEquals(listOf("START"), Launch.views(nav).filterIsInstance<Button>().map { it.text.toString() })
    }

    @Test
    fun offlineScreenUntilNetworkIsBackThenReloads() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The network is reported down before the activity is built, so it opens on the offline
        // screen.
        connectivity.setDefaultNetworkActive(false)
        StubServers.startLocal()
        val controller = Robolectric.buildActivity(WebViewActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.shown(R.id.offlineScreen) && !activity.shown(R.id.contentView))
        connectivity.setDefaultNetworkActive(true)
        // Waits up to eight seconds for the background check to notice the network and reload into
        // the splash screen.
        assertTrue(Launch.waitFor(8) { activity.shown(R.id.splashScreenGroup) })
        assertTrue(!activity.shown(R.id.offlineScreen))
        // The network check ends with the screen.
        val check = ContainerWebViewClient::class.java.getDeclaredField("networkOnlineCheck")
            .apply { isAccessible = true }.get(shadowOf(activity.findViewById<WebView>(R.id.webContainer)).webViewClient) as Thread
        // Destroying the activity must stop the check thread; join waits up to eight seconds for
        // it.
        controller.destroy()
        check.join(8000)
        assertFalse(check.isAlive)
    }

    @Test
    fun appLinksLeaveTheContainer() {
        val activity = open()
        val web = activity.findViewById<WebView>(R.id.webContainer)
        shadowOf(web).pushEntryToHistory(site + "index.html")
        val client = shadowOf(web).webViewClient
        // Each call takes the next started intent off the shadow application, so each one is read
        // just after the link that caused it.
        val started = { shadowOf(app).nextStartedActivity }

        // Each link is loaded once, by the client: the view is told not to load it again.
        assertTrue(client.shouldOverrideUrlLoading(web, site + "seite2.html"))
        assertEquals(site + "seite2.html", shadowOf(web).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?text=Hallo"))
        // A link with the whatsapp scheme turns into a store link for that app's package.
        assertEquals("market://details?id=com.whatsapp", started().dataString)
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example.app&referrer=magazin"))
        // The referrer is dropped: only the id part of the store link is kept.
        assertEquals("market://details?id=com.example.app", started().dataString)
        assertEquals(site + "index.html", shadowOf(web).lastLoadedUrl)
        // The return value is not checked here; only the started intent is.
        client.shouldOverrideUrlLoading(web, "market://details?id=com.example.other")
        assertEquals("market://details?id=com.example.other", started().dataString)
        assertTrue(client.shouldOverrideUrlLoading(web, site + "clip.mp4"))
        // An mp4 link opens outside the container as a view intent with the type video/mp4.
        started().let { assertEquals(Intent.ACTION_VIEW to "video/mp4", it.action to it.type) }
    }
}
