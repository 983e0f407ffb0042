/*
 * Sends the notification-opened broadcast with a URL under a given key and checks which activity
 * it starts. The "open" key must start WebViewActivity with the URL as an extra, and "openext"
 * must start a plain view intent for the URL.
 */
package com.cyrolio.masterapp

import android.content.Intent
import android.os.Bundle
import com.cyrolio.masterapp.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun notificationOpenedStartsWebContainerOrBrowser() {
        val app = RuntimeEnvironment.getApplication()
        fun opened(key: String): Intent {
            // setPackage limits the broadcast to the app's own receivers.
            app.sendBroadcast(Intent(app.packageName + ".intent.APPBOY_NOTIFICATION_OPENED").setPackage(app.packageName)
                .putExtra("extra", Bundle().apply { putString(key, "https://www.example.org/push") }))
            // Running the main looper lets the receiver handle the broadcast before the started
            // activity is read.
            ShadowLooper.idleMainLooper()
            // Each call takes the next started intent off the shadow application.
            return shadowOf(app).nextStartedActivity
        }
        opened("open").let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            assertEquals("https://www.example.org/push", it.getStringExtra("open"))
        }
        opened("openext").let { assertEquals(Intent.ACTION_VIEW to "https://www.example.org/push", it.action to it.dataString) }
    }
}
