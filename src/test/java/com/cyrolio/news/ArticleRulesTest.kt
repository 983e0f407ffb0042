/*
 * Robolectric tests of the article detail screen: how links and buttons route, voting, slider
 * paging, consent placeholders for embeds, and the amazon price and date texts. The companion
 * helpers navigate the NavController to the detail destination with a "url" argument, then wait
 * until the shown article RecyclerView has more than three rows. Rows are found by scrolling
 * position by position, because only bound positions have views. settle() advances the main looper
 * one second after each step so that posted work finishes. Each test starts with startFeed, then
 * open, then row and at.
 */
package com.cyrolio.news

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.R
import com.cyrolio.intouch.start.Launch
import com.cyrolio.news.ArticleTest.Companion.startFeed
import com.cyrolio.news.article.ArticleAdapter
import com.cyrolio.news.article.Header
import com.cyrolio.news.article.Model
import com.cyrolio.news.models.ParagraphsItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleRulesTest {

    @Test
    fun linksOpenArticleFeedBrowserOrShopApp() {
        val activity = startFeed()
        val root = activity.window.decorView
        val pm = shadowOf(activity.packageManager)
        // A browser activity for http view intents, plus a Custom Tabs service in the same
        // package, so external links resolve to that package.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "Main" } })
        pm.addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.browser"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "org.browser"; name = "Tabs" } })
        open(activity, A1001)
        // The text view is looked up again on each call because row views are recycled when the
        // screen changes.
        fun text() = Launch.views(at(root, row(root) { it is TextView && it.text.startsWith("Am Wochenende") }))
            .first { it is TextView && it.text.startsWith("Am Wochenende") } as TextView
        clickLink(text(), "die Beispielseite")
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals("https://www.example.org/" to "org.browser", browser.dataString to browser.`package`)
        // A section link stays in the app: it opens the feed destination with the section path as
        // its url.
        clickLink(text(), "Stars")
        assertEquals(R.id.nav_feed to "/stars", where(activity))
        back(activity)
        // A category button leads to the feed the same way as a section link.
        Launch.views(at(root, row(root) { it is Button && it.text == "Leben" })).first { it is Button && it.text == "Leben" }.performClick()
        assertEquals(R.id.nav_feed to "/leben", where(activity))
        back(activity)
        clickLink(text(), "die Konzertreise")
        // A link to another article opens the detail destination with that article's path.
        assertEquals(R.id.nav_detail to "/stars/konzertreise-durch-europa-1005.html", where(activity))
        open(activity, A1002)
        // The privacy link in a placeholder opens the privacy page in the detail destination.
        clickLink(at(root, row(root) { it.id == R.id.placeholder_text }).findViewById(R.id.placeholder_text),
            "Weitere Informationen dazu in unserer Datenschutzerklärung.")
        assertEquals(R.id.nav_detail to "/datenschutz", where(activity))
        back(activity)
        at(root, row(root) { it.id == R.id.button_buy }).findViewById<View>(R.id.button_buy).performClick()
        val shop = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        // The buy button sends a view intent with no package set, so it is not tied to the browser
        // registered above.
        assertEquals("https://www.shop.example/buch-zur-serie" to null, shop.dataString to shop.`package`)
    }

    @Test
    fun voteIsSentOnceAndCanBeRetriedAfterAnError() {
        val activity = startFeed()
        val root = activity.window.decorView
        val honUrl = System.getProperty("hon.url")
        // Nothing listens on port 1, so every vote fails and shows a toast; the original URL is
        // restored before the article is reopened.
        System.setProperty("hon.url", "http://localhost:1/")
        open(activity, A1001)
        var hon = at(root, row(root) { it.id == R.id.yes_button })
        hon.findViewById<View>(R.id.yes_button).performClick()
        assertTrue(Launch.waitFor { ShadowToast.shownToastCount() == 1 })
        // The other button still sends after a failed vote, giving a second toast, so a failed
        // vote does not lock voting.
        hon.findViewById<View>(R.id.no_button).performClick()
        assertTrue(Launch.waitFor { ShadowToast.shownToastCount() == 2 })
        System.setProperty("hon.url", honUrl)
        open(activity, A1001)
        val pos = row(root) { it.id == R.id.yes_button }
        at(root, pos).findViewById<View>(R.id.yes_button).performClick()
        // A successful yes vote shows the counts 1 and 0.
        assertTrue(Launch.waitFor { counts(at(root, pos)) == "1" to "0" })
        at(root, pos).findViewById<View>(R.id.no_button).performClick()
        at(root, pos).findViewById<View>(R.id.yes_button).performClick()
        Launch.waitFor(2) { false }
        // After one successful vote further clicks change nothing: the counts stay 1 and 0 and no
        // new toast appears, so the total remains two.
        assertEquals("1" to "0", counts(at(root, pos)))
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun sliderButtonsWrapAtBothEnds() {
        val activity = startFeed()
        val root = activity.window.decorView
        open(activity, A1002)
        val pos = row(root) { it.id == R.id.slide_right }
        fun pager() = Launch.views(at(root, pos)).filterIsInstance<WrapContentViewPager>().single()
        assertEquals(0, pager().currentItem)
        // Worked: from page 0, right gives 1, 2 and 3, then wraps to 0; left from 0 wraps to 3,
        // then gives 2. The slider has four pages.
        for ((button, page) in listOf(R.id.slide_right to 1, R.id.slide_right to 2, R.id.slide_right to 3, R.id.slide_right to 0, R.id.slide_left to 3, R.id.slide_left to 2)) {
            at(root, pos).findViewById<View>(button).performClick()
            settle()
            assertEquals(page, pager().currentItem)
        }
    }

    @Test
    fun embedAndVideoShowPlaceholderUntilConsent() {
        // Consent is left open here, so embeds and video start as placeholders.
        val activity = startFeed(accept = false)
        val root = activity.window.decorView
        open(activity, A1002)
        val video = row(root) { it is TextView && it.text.contains("JW Player") }
        // The placeholder's link opens the privacy manager; after "Alle ablehnen" each embed needs
        // its own consent button.
        clickLink(Launch.views(at(root, video)).first { it.id == R.id.placeholder_text } as TextView, "Datenschutzmanager.")
        assertTrue(Launch.waitFor { Launch.texts(root).contains("Alle ablehnen") })
        Launch.click(root, "Alle ablehnen")
        val embed = row(root) { it is TextView && it.text.contains("Inhalt von Twitter, Inc.") }
        // In each round, consent replaces the button with a WebView, and the deactivate link
        // brings the placeholder back so consent can be given again.
        for (round in 1..2) {
            assertFalse(Launch.views(at(root, embed)).any { it is WebView })
            at(root, embed).findViewById<View>(R.id.consent_btn).performClick()
            assertTrue(Launch.waitFor { Launch.views(at(root, embed)).any { it is WebView } })
            assertNull(at(root, embed).findViewById<View>(R.id.consent_btn))
            Launch.click(at(root, embed), "Externe Inhalte von Twitter deaktivieren.")
            settle()
        }
        at(root, video).findViewById<View>(R.id.consent_btn).performClick()
        assertTrue(Launch.waitFor { Launch.views(at(root, video)).any { it is WebView } })
        var slider = row(root) { it is TextView && it.text.contains("Inhalt von Pinterest, Inc") }
        at(root, slider).findViewById<View>(R.id.consent_btn).performClick()
        assertTrue(Launch.waitFor { Launch.views(at(root, slider)).any { it is WebView } })
        // After reopening, the slider is shown straight away with its deactivate text, so its
        // consent is kept beyond the article view.
        open(activity, A1002)
        slider = row(root) { it.id == R.id.slide_right }
        assertNull(at(root, slider).findViewById<View>(R.id.consent_btn))
        assertTrue(Launch.views(at(root, slider)).any { it is WebView })
        assertTrue(Launch.texts(at(root, slider)).contains("Externe Inhalte von Pinterest deaktivieren."))

        // A consented embed comes back with the article from the back stack; a link in it that no
        // app takes is ignored.
        at(root, embed).findViewById<View>(R.id.consent_btn).performClick()
        assertTrue(Launch.waitFor { Launch.views(at(root, embed)).any { it is WebView } })
        open(activity, A1001)
        // Going to another article and back rebuilds the earlier article from the back stack.
        back(activity)
        val web = Launch.views(at(root, embed)).filterIsInstance<WebView>().single()
        // With this check on, starting an activity that no app resolves throws; the client must
        // still report the link as handled.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "unbekannt:link"))
    }

    @Test
    fun amazonPriceAndDateTexts() {
        val activity = Launch.app()
        // Binds one model in a fresh adapter, outside any screen; model.type selects the view
        // holder.
        fun bind(model: Model): View {
            val adapter = ArticleAdapter().apply { setItems(listOf(model)) }
            return adapter.onCreateViewHolder(FrameLayout(activity), model.type).also { adapter.onBindViewHolder(it, 0) }.itemView
        }
        fun amazon(list: Int, lowest: Int) = bind(Model(6).apply {
            paragraphsItem = Gson().fromJson("""{"paragraphType":"embed","embed":{"embedType":"amazon",
                "amazon":{"title":"T","listPrice":$list,"lowestNewPrice":$lowest}}}""", ParagraphsItem::class.java)
        })
        fun text(view: View, id: Int) = view.findViewById<TextView>(id)
        var shop = amazon(2499, 1999)
        // Worked: 2499 and 1999 become "UVP: 24,99 EUR", struck through, and "19,99 EUR".
        assertEquals("UVP: 24,99 EUR" to "19,99 EUR", text(shop, R.id.list_price).text.toString() to text(shop, R.id.new_price).text.toString())
        assertTrue(text(shop, R.id.list_price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        shop = amazon(100, 100)
        // When both prices are equal the list price is hidden.
        assertEquals(View.GONE to "1,00 EUR", text(shop, R.id.list_price).visibility to text(shop, R.id.new_price).text.toString())
        shop = amazon(50, 5)
        // Below one euro the euro part shows as a dash: 50 gives "-,50" and 5 gives "-,05".
        assertEquals("UVP: -,50 EUR" to "-,05 EUR", text(shop, R.id.list_price).text.toString() to text(shop, R.id.new_price).text.toString())
        fun date(displayDate: String) = text(bind(Model(18).apply { header = Header(headline = "H", displayDate = displayDate) }), R.id.date).text.toString()
        // An ISO date with an offset is shown as day.month.year; text that cannot be parsed gives
        // an empty string.
        assertEquals("31.12.2024", date("2024-12-31T23:59:59+01:00"))
        assertEquals("", date("morgen"))
    }

    companion object {
        const val A1001 = "/artikel/sommerfest-im-park-1001.html"
        const val A1002 = "/artikel/neue-serie-startet-1002.html"

        /**
         * Advances the main looper's clock by one second and runs whatever becomes due.
         */
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        fun nav(activity: Activity): NavController =
            ((activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        /**
         * Settles first so that navigation has finished; both parts are null when there is no back
         * stack entry.
         */
        fun where(activity: Activity): Pair<Int?, String?> {
            settle()
            val entry = nav(activity).currentBackStackEntry
            return entry?.destination?.id to entry?.arguments?.getString("url")
        }

        fun open(activity: Activity, url: String) {
            nav(activity).navigate(R.id.nav_detail, bundleOf("url" to url))
            // Waits until the article is shown, so that row lookups find its rows.
            shown(activity.window.decorView)
        }

        fun back(activity: Activity) {
            nav(activity).popBackStack()
            shown(activity.window.decorView)
        }

        private fun shown(root: View) {
            settle()
            // More than three rows means the article content has loaded, not just its first rows.
            assertTrue(Launch.waitFor { (article(root)?.adapter?.itemCount ?: 0) > 3 })
            settle()
        }

        /**
         * Takes the last shown RecyclerView with an ArticleAdapter in traversal order; null if
         * there is none.
         */
        fun article(root: View) = Launch.views(root).filterIsInstance<RecyclerView>().lastOrNull { it.adapter is ArticleAdapter && it.isShown }

        /** Scrolls the article until a row holds a view that [match]es; its position. */
        fun row(root: View, match: (View) -> Boolean): Int {
            val recycler = article(root)!!
            for (i in 0 until recycler.adapter!!.itemCount) {
                recycler.scrollToPosition(i)
                settle()
                // Positions that are not bound after scrolling are skipped.
                val item = recycler.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                if (Launch.views(item).any(match)) return i
            }
            // Fails the test when no row matches.
            throw AssertionError("no such row")
        }

        fun at(root: View, position: Int): View {
            val recycler = article(root)!!
            recycler.scrollToPosition(position)
            settle()
            // Throws when the position is still not bound after scrolling.
            return recycler.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun counts(hon: View) =
            hon.findViewById<TextView>(R.id.yes_count).text.toString() to hon.findViewById<TextView>(R.id.no_count).text.toString()

        /** Clicks the link over [label] in [text]. */
        fun clickLink(text: TextView, label: String) {
            val spanned = text.text as Spanned
            spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString().trim() == label }
                .onClick(text)
            settle()
        }
    }
}
