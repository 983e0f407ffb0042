/*
 * Runs the app with a landscape tablet configuration, where the feed list and a detail pane sit
 * side by side. The single test checks the pane's layout and that the pane is filled by selecting
 * a row, by the favourites screen and by the settings pages. It also checks that no ad ids for the
 * newsfeed or favourites are requested. Favourites and the recorded ad ids are static state shared
 * across tests, so both are reset before the app launches.
 */
package com.cyrolio.intouch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.news.FavoriteState
import com.google.android.material.navigation.NavigationView
import com.yieldlove.adIntegration.Yieldlove
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
class TabletTest {

    @Test
    fun feedBesideDetailPaneThatLinksFavoritesAndSettingsFill() {
        FavoriteState.favorites = mutableListOf()
        Yieldlove.requestedIds.clear()
        val activity = Launch.app()
        val root = activity.window.decorView
        Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) }
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        // Waits until the detail container shows a text that starts with the given prefix; false
        // if the container is missing or the wait runs out.
        fun pane(text: String) = Launch.waitFor {
            root.findViewById<View>(R.id.detail_container)?.let { p -> Launch.texts(p).any { it.startsWith(text) } } == true
        }

        // Before any click the pane already holds an article.
        assertTrue(pane("Am Wochenende feierte die Stadt"))
        val recycler = root.findViewById<RecyclerView>(R.id.recycler)
        val detail = root.findViewById<View>(R.id.detail_container)
        assertTrue(recycler.width > 0 && detail.width > recycler.width)
        // The pane is wider than the list and starts exactly where the list ends.
        assertEquals(recycler.right, detail.left)

        val row = Launch.views(recycler).first { it.id == R.id.title && (it as TextView).text.startsWith("Neue Serie") }
        // Walks up from the title to the view whose parent is the recycler, which is the row item,
        // and clicks that row.
        generateSequence(row) { it.parent as? View }.first { it.parent === recycler }.performClick()
        assertTrue(pane("Im Herbst startet eine neue Serie"))

        // Marks the first shown favourite button; the favourites screen then fills the pane with
        // that article.
        Launch.views(recycler).first { it.id == R.id.favorite && it.isShown }.performClick()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_favorites, 0)
        assertTrue(pane("Am Wochenende feierte die Stadt"))

        menu.performIdentifierAction(R.id.nav_settings, 0)
        assertTrue(Launch.waitFor { Launch.texts(root).contains("Impressum") })
        Launch.click(root, "Impressum")
        assertTrue(pane("Redaktion: Anna Beispiel"))

        // On failure the message lists every requested id.
        assertTrue(Yieldlove.requestedIds.toString(), Yieldlove.requestedIds.none { it.startsWith("newsfeed") || it.startsWith("favorites") })
    }
}
