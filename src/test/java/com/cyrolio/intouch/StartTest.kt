/*
 * Checks app start: after consent the feed shows a known teaser title, and favourites written to
 * shared preferences are loaded back into FavoriteState when Application.onCreate runs.
 */
package com.cyrolio.intouch

import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.SharedPrefs
import com.cyrolio.news.models.Teaser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launchedAppShowsFeedAfterConsent() {
        val activity = Launch.app()
        val root = activity.window.decorView
        assertTrue(Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) })
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        assertTrue(Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 })
        assertTrue(Launch.texts(root).contains("Sommerfest im Stadtpark: Musik, Essen und Spiele"))
    }

    @Test
    fun favoritesSavedEarlierAreKnownAtStart() {
        val app = RuntimeEnvironment.getApplication()
        // The in-memory list is cleared before and after storing, so only onCreate can refill it;
        // afterwards it must hold exactly "1001".
        FavoriteState.favorites = mutableListOf()
        SharedPrefs.addFavorite(app, Teaser(assetId = "1001"))
        FavoriteState.favorites = mutableListOf()
        app.onCreate()
        assertEquals(listOf("1001"), FavoriteState.favorites.map { it.assetId })
    }
}
