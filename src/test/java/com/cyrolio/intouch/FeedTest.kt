/*
 * Robolectric tests of the feed, each launched through the consent dialog until page one shows its
 * 11 rows. They cover paging by scrolling and by direct calls, and pull-to-refresh resetting to
 * page one without Rx errors. They also cover routing for teasers, internal links, external links
 * and tag links, plus the toast and empty list when the content server cannot be reached.
 */
package com.cyrolio.intouch

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.intouch.ui.FeedFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private lateinit var activity: Activity
    private val root get() = activity.window.decorView
    private fun recycler() = root.findViewById<RecyclerView>(R.id.recycler)
    /**
     * The navigation host; its primary child fragment is the screen on show.
     */
    private fun host() = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun shown() = host().childFragmentManager.primaryNavigationFragment

    // Page 1 of "/" in stubs/content: menu, category, child tags, 2 headlines, 5 teasers, Taboola row.
    private fun launchFeed(): FeedFragment {
        activity = Launch.app()
        assertTrue(Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) })
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        assertTrue(Launch.waitFor { recycler()?.adapter?.itemCount == 11 })
        return shown() as FeedFragment
    }

    @Test
    fun feedLoadsPagesOnScrollAndRefreshes() {
        launchFeed()
        listOf("Stars", "Aktuelles", "Leben", "Top-Themen", "Sommerfest im Stadtpark: Musik, Essen und Spiele")
            .forEach { assertTrue(it, Launch.texts(root).contains(it)) }
        // Scrolling down brings the last visible row within five of the end, so the scroll
        // listener asks for page two, which adds 2 rows.
        repeat(6) { recycler().scrollBy(0, 1500); Launch.waitFor(1) { false } }
        assertEquals(13, recycler().adapter!!.itemCount)
        assertTrue(Launch.texts(root).contains("Preisverleihung am Abend: die Gewinner"))

        // The pull gesture: spinner on, then the listener; the answer must stop it without errors.
        val errors = mutableListOf<Throwable>()
        // Collects errors RxJava would otherwise pass to its default handler, so the test can
        // assert there were none.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            val srl = root.findViewById<SwipeRefreshLayout>(R.id.srl_feed)
            srl.isRefreshing = true
            // The listener field is private, so reflection fetches it to call onRefresh the way
            // the gesture would.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            // Taken before the refresh, so the tap below hits a row that the refresh has removed.
            val bookmark = Launch.views(recycler()).first { it.id == R.id.favorite }
            (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // A tap before the cleared list is laid out again finds no row and is ignored.
            bookmark.performClick()
            assertTrue(Launch.waitFor { !srl.isRefreshing && recycler().adapter!!.itemCount == 11 })
            Launch.waitFor(1) { false }
        } finally {
            // Restores the default error handler even if an assertion fails.
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun pageRequestOnlyBelowNumPagesAndNotWhileLoading() {
        val feed = launchFeed()
        val toasts = ShadowToast.shownToastCount()
        // The second call comes while page two is still loading and must add nothing.
        feed.loadAdditional()
        feed.loadAdditional()
        assertTrue(Launch.waitFor { recycler().adapter!!.itemCount == 13 })
        Launch.waitFor(2) { false }
        // Still 13 after waiting, so only one page was appended.
        assertEquals(13, recycler().adapter!!.itemCount)
        // Page 2 of 2: a third page would be answered 404 and toasted.
        feed.loadAdditional()
        Launch.waitFor(2) { false }
        assertEquals(13, recycler().adapter!!.itemCount)
        // No new toast means no request for page three went out.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun linksAndTeasersRouteAndUnreachableServerToasts() {
        launchFeed()
        val nav = host().navController
        // A click on the headline text opens the detail destination.
        Launch.click(root, "Sommerfest")
        Launch.waitFor(1) { false }
        assertEquals(R.id.nav_detail, nav.currentDestination!!.id)
        nav.popBackStack()
        assertTrue(Launch.waitFor { Launch.texts(root).contains("Beispielseite") })
        (Launch.views(root).first { it is TextView && it.text == "Sommerfest im Stadtpark: Musik, Essen und Spiele" }.parent as View).performClick()
        Launch.waitFor(1) { false }
        assertEquals("/artikel/sommerfest-im-park-1001.html", shown()!!.arguments!!.getString("url"))
        assertEquals(R.id.nav_detail, nav.currentDestination!!.id)
        nav.popBackStack()
        assertTrue(Launch.waitFor { Launch.texts(root).contains("Beispielseite") })

        Launch.click(root, "Beispielseite")
        Launch.waitFor(1) { false }
        // An external link leaves the app through an ACTION_VIEW intent, while the feed stays the
        // current destination.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.org/", browser.dataString)
        assertEquals(R.id.nav_feed, nav.currentDestination!!.id)

        // Each child tag group of /stars gets a row of its own tags.
        Launch.click(root, "Stars")
        assertTrue(Launch.waitFor { Launch.texts(recycler()).contains("Startseite") })
        // Each of these two tags shows exactly once in the list.
        assertEquals(listOf(1, 1), listOf("Leben", "Startseite").map { tag -> Launch.texts(recycler()).count { it == tag } })
        nav.popBackStack()
        assertTrue(Launch.waitFor { Launch.texts(root).contains("Beispielseite") })

        val base = System.getProperty("composer.url")
        // The unreachable URL triggers the connection error toast; finally restores the real URL.
        System.setProperty("composer.url", "http://localhost:1/content/")
        try {
            Launch.click(root, "Stars")
            assertTrue(Launch.waitFor { ShadowToast.getTextOfLatestToast() == "Keine Verbindung zum Server möglich." })
        } finally {
            System.setProperty("composer.url", base)
        }
        // The tag link still navigated to a feed for the Stars tag, which stays empty after the
        // failed load.
        assertEquals(R.id.nav_feed, nav.currentDestination!!.id)
        assertEquals("/stars", shown()!!.arguments!!.getString("url"))
        assertEquals(0, recycler().adapter!!.itemCount)
    }
}
