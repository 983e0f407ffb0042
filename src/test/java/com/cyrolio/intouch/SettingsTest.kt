/*
 * Tests the settings screen and the web view screen in the running app. The settings test opens
 * settings from the drawer, checks that the push topics row shows a dialog, checks that each legal
 * page opens in the detail fragment and returns on back, and checks that the privacy row brings
 * back the consent screen. The web view test navigates straight to the web view destination with a
 * url argument. Both tests go through start(), which passes consent and waits for feed rows;
 * current() reads the fragment that the nav host shows at that moment.
 */
package com.cyrolio.intouch

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cleverpush.CleverPush
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.intouch.ui.DetailFragment
import com.cyrolio.intouch.ui.SettingsFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsOpenTopicsPagesPrivacyManagerAndShowVersion() {
        val (activity, root) = start()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        // The settings screen is recognised by its version line.
        assertTrue(Launch.waitFor { Launch.texts(root).any { it.startsWith("Version 2.2.0 (390)") } })

        // The count is read before the click, so the check holds whatever count earlier tests
        // left.
        val dialogs = CleverPush.topicsDialogsShown
        Launch.click(root, "Push-Themen")
        assertEquals(dialogs + 1, CleverPush.topicsDialogsShown)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        for ((button, text) in listOf("Impressum" to "Redaktion: Anna Beispiel",
                "Datenschutz" to "Wir verarbeiten Daten", "Nutzungsbedingungen" to "Die Inhalte dieser App")) {
            Launch.click(root, button)
            // Each button must lead to the detail fragment showing its page's opening text; the
            // button label is the failure message.
            assertTrue(button, Launch.waitFor { current(activity) is DetailFragment && Launch.texts(root).any { it.startsWith(text) } })
            // Back must return to settings, or the next button in the loop is not found.
            activity.onBackPressed()
            assertTrue(Launch.waitFor { current(activity) is SettingsFragment })
        }

        Launch.click(root, "Privatsphäre-Einstellungen")
        // The privacy row reopens the consent screen, recognised by its accept button.
        assertTrue(Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) })
    }

    @Test
    fun webViewFragmentLoadsGivenUrl() {
        val (activity, root) = start()
        val url = "https://www.magazin.example/impressum"
        // The url travels as the "url" argument, under the key the web view fragment reads.
        NavHostFragment.findNavController(current(activity)!!).navigate(R.id.nav_webview, Bundle().apply { putString("url", url) })
        assertTrue(Launch.waitFor { Launch.views(root).any { it is WebView } })
        assertEquals(url, shadowOf(Launch.views(root).first { it is WebView } as WebView).lastLoadedUrl)
    }

    private fun start(): Pair<Activity, View> {
        val activity = Launch.app()
        val root = activity.window.decorView
        // The result is not asserted here; if the consent screen never shows, the click or the
        // wait below fails instead.
        Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) }
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        // childCount counts laid-out rows, so this waits until the feed has actually been drawn.
        assertTrue(Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 })
        return activity to root
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown; null when no nav
     * host is found.
     */
    private fun current(activity: Activity) = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
}
