/*
 * Robolectric test of favorites. Starting with none, the favorites screen shows its how-to text.
 * Bookmarking a feed teaser puts that teaser in shared state and in preferences. After that, the
 * screen lists it, and a tap on its row opens the article's detail.
 */
package com.cyrolio.intouch

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.intouch.ui.DetailFragment
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.SharedPrefs
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun bookmarkedTeaserIsListedKeptAndOpens() {
        // Overwrites whatever App.onCreate loaded from preferences, so the test starts with no
        // favorites.
        FavoriteState.favorites = mutableListOf()
        val activity = Launch.app()
        val root = activity.window.decorView
        Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) }
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        assertTrue(Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 })

        open(activity, R.id.nav_favorites)
        val howTo = activity.getString(R.string.favorite_how_to)
        assertTrue(Launch.waitFor { Launch.texts(root).contains(howTo) })

        // Back from favorites returns to the feed, whose first visible bookmark button is then
        // tapped.
        activity.onBackPressed()
        assertTrue(Launch.waitFor { Launch.views(root).any { it.id == R.id.favorite && it.isShown } })
        Launch.views(root).first { it.id == R.id.favorite && it.isShown }.performClick()
        // single() also checks that the tap saved exactly one favorite.
        val saved = FavoriteState.favorites.single()
        assertEquals(listOf(saved.assetId), SharedPrefs.getFavoritesFromPrefs(activity).map { it.assetId })

        open(activity, R.id.nav_favorites)
        assertTrue(Launch.waitFor { Launch.texts(root).contains(saved.titleShort) })
        // The how-to text is gone once the list is not empty.
        assertTrue(!Launch.texts(root).contains(howTo))
        val title = Launch.views(root).first { it is TextView && it.text == saved.titleShort }
        // Walks up from the title to the view that is a direct child of the RecyclerView, which is
        // the whole row, and clicks it.
        generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        assertTrue(Launch.waitFor { current(activity) is DetailFragment && Launch.texts(root).contains(saved.titleLong) })
    }

    private fun open(activity: Activity, id: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    }

    private fun current(activity: Activity) = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
}
