/*
 * Robolectric tests that drive the feed's toolbar search through a real activity and check three
 * things: the navigation destination, the action bar title and the size of the result list. Each
 * test first accepts consent and waits for feed items, because the search menu is reached from the
 * feed. The helpers share the lateinit activity, so launchFeed must run before any other helper.
 * Results are counted on whichever RecyclerView with the recycler id is on screen, so the same
 * helper serves both the feed and the results screen.
 */
package com.cyrolio.intouch

import android.app.SearchManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.intouch.ui.FeedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var activity: AppCompatActivity
    private val root get() = activity.window.decorView
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen still count; gives
     * 0 while no recycler or adapter is present.
     */
    private fun items() = root.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0
    private fun searchView(): SearchView {
        val item = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        // Expanding the menu item first makes the SearchView exist and be shown before a query is
        // set on it.
        item.expandActionView()
        return item.actionView as SearchView
    }

    private fun launchFeed() {
        activity = Launch.app() as AppCompatActivity
        // Consent has to be accepted before the feed loads any items.
        assertTrue(Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) })
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        assertTrue(Launch.waitFor { items() > 0 })
    }

    private fun assertResults(query: String, count: Int) {
        assertTrue(Launch.waitFor {
            nav().currentDestination!!.id == R.id.nav_search_results && activity.supportActionBar!!.title == query && items() == count
        })
        // The always-false condition makes this just wait out its two-second limit, so the count
        // is checked again after any late update to the list.
        Launch.waitFor(2) { false }
        assertEquals(count, items())
    }

    @Test
    fun searchShowsMatchingTeasersTitledWithQuery() {
        launchFeed()
        // Passing true submits the query, which is what opens the results screen.
        searchView().setQuery("Musik", true)
        assertResults("Musik", 3)
        (Launch.views(root).first { it is TextView && it.text == "Konzertreise durch Europa" }.parent as View).performClick()
        assertTrue(Launch.waitFor { nav().currentDestination!!.id == R.id.nav_detail })

        // Passing false keeps the feed on the back stack while dropping detail and results above
        // it, so the toolbar search is reachable again.
        nav().popBackStack(R.id.nav_feed, false)
        Launch.waitFor(1) { false }
        searchView().setQuery("xyzzy", true)
        // A query that matches nothing must still open the titled results screen, with zero rows.
        assertResults("xyzzy", 0)
    }

    @Test
    fun earlierQueryIsSuggestedAndPickingItSearches() {
        launchFeed()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FeedFragment
        searchView().setQuery("Konzert", true)
        // Waits until the submitted query has been stored: the prefix "Konz" must find exactly one
        // earlier query.
        assertTrue(Launch.waitFor { feed.getRecentSuggestions("Konz")?.count == 1 })
        nav().popBackStack()
        Launch.waitFor(1) { false }

        val search = searchView()
        // Passing false only fills the field, which feeds the suggestions adapter without
        // searching; "onz" still finds "Konzert", so stored queries match on an inner part, not
        // just a prefix.
        search.setQuery("onz", false)
        val cursor = search.suggestionsAdapter.cursor
        assertTrue(cursor.moveToFirst())
        assertEquals("Konzert", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)))
        search.setQuery("Konz", false)
        // Typing again swaps in a new cursor, and the old one must be closed rather than left
        // open.
        assertTrue(cursor.isClosed)
        // A tap on the first row of the suggestions drop-down.
        search.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text).onItemClickListener.onItemClick(null, null, 0, 0)
        // Picking the suggestion searches for the full stored text "Konzert", which yields one
        // result.
        assertResults("Konzert", 1)
    }
}
