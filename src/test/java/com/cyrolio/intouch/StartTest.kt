package com.cyrolio.intouch

import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
