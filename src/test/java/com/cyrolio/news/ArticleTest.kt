/*
 * Robolectric tests that launch the app, get past the consent prompt and open an article from its
 * feed teaser, then check the article screen's texts and its toolbar actions. The companion
 * helpers run in order: startFeed returns the activity once the recycler has rows, openTeaser
 * opens the article, and allTexts reads the rows through ArticleRulesTest's article and at
 * helpers. FavoriteState.favorites is static and shared between tests.
 */
package com.cyrolio.news

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.R
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.news.ArticleRulesTest.Companion.article
import com.cyrolio.news.ArticleRulesTest.Companion.at
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    @Test
    fun teaserOpensArticleWithHeaderAndParagraphs() {
        val activity = startFeed()
        val root = activity.window.decorView
        openTeaser(root, HEADLINE)
        val shown = allTexts(root)
        // containsAll only checks presence, so order, repeats and extra texts on the screen do not
        // fail the test.
        assertTrue(shown.containsAll(listOf("Stadtleben", HEADLINE, "Anna Beispiel, Redakteurin", "15.06.2024",
            "Musik, Essen und Spiele: das Fest lockte viele Gäste. Mehr aus Leben", "Das Programm",
            "Besucher im Stadtpark   Foto: Redaktion", "„Es war ein wunderbarer Tag.“", "Gut zu wissen", "Zeitplan",
            "Warst du auch dabei?", "Mehr zum Thema", "Wandern am See »", "Themen", "Leben",
            "Anzeige · article_detail_upper_b1", "Anzeige · article_detail_lower_b2")))
        // Rows bound again after scrolling back hold their links and tags once.
        fun count(text: String) = Launch.texts(at(root, ArticleRulesTest.row(root) { it is TextView && it.text == text })).count { it == text }
        // Each of the two texts must occur exactly once in the row that holds it, giving [1, 1].
        assertEquals(listOf(1, 1), listOf("Wandern am See »", "Leben").map(::count))
    }

    @Test
    fun menuTogglesFavoriteAndSharesCanonicalUrl() {
        // An empty list makes the first click add the article, giving ["1001"], and the second
        // click remove it again.
        FavoriteState.favorites = mutableListOf()
        val activity = startFeed()
        val root = activity.window.decorView
        openTeaser(root, HEADLINE)
        val favorite = activity.findViewById<View>(R.id.action_favorite)
        // Reads, through Robolectric's shadow, the drawable resource the menu icon was created
        // from, so each assertion checks the list and the icon together.
        fun icon() = shadowOf(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_favorite).icon).createdFromResId
        favorite.performClick()
        assertEquals(listOf("1001") to R.drawable.ic_save_on, FavoriteState.favorites.map { it.assetId } to icon())
        favorite.performClick()
        assertEquals(emptyList<String>() to R.drawable.ic_save, FavoriteState.favorites.map { it.assetId } to icon())
        activity.findViewById<View>(R.id.action_share).performClick()
        // Sharing starts a chooser, and the canonical URL is read from the send intent wrapped in
        // its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.magazin.example/artikel/sommerfest-im-park-1001.html", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    companion object {
        const val HEADLINE = "Sommerfest im Stadtpark: Musik, Essen und Spiele"

        /**
         * With accept false, the reject button is clicked instead. The first wait is not asserted,
         * so a prompt that never shows makes click fail on first(). The ?: 0 covers a recycler
         * that is not inflated yet.
         */
        fun startFeed(accept: Boolean = true): Activity {
            val activity = Launch.app()
            val root = activity.window.decorView
            Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) }
            Launch.click(root, if (accept) StartApp.CONSENT_ACCEPT else "Alle ablehnen")
            assertTrue(Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 })
            return activity
        }

        fun openTeaser(root: View, title: String) {
            // first() throws when no TextView has exactly this text. The loop climbs to the
            // nearest ancestor with a click listener; if there is none, view!! throws.
            var view: View? = Launch.views(root).first { it is TextView && it.text.toString() == title }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
            assertTrue(Launch.waitFor { Launch.views(root).any { it.id == R.id.headline && (it as TextView).text == title } })
        }

        /** Texts of every article row, scrolled to one by one. */
        fun allTexts(root: View): Set<String> =
            (0 until article(root)!!.adapter!!.itemCount).flatMapTo(linkedSetOf()) { Launch.texts(at(root, it)) }
    }
}
