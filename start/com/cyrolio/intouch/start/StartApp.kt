/*
 * Launches the app under Robolectric with native graphics, so that drawing the decor view produces
 * real pixels for the PNG. It clicks CONSENT_ACCEPT and waits for the feed. The results of the
 * waits are not checked, so after a time-out it still prints and draws whatever is shown.
 */
package com.cyrolio.intouch.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.intouch.R
import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): launches it, accepts the consent prompt, waits for the feed, prints what
 * the screen shows and writes it to target/screen.png. -Dopen=<drawer item> opens that screen first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Launch.app()
        val root = activity.window.decorView
        Launch.waitFor { Launch.texts(root).contains(CONSENT_ACCEPT) }
        Launch.click(root, CONSENT_ACCEPT)
        Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        println("== Drawer: " + (0 until menu.size()).joinToString { menu.getItem(it).title })
        // first() throws when no drawer item has exactly the given title.
        System.getProperty("open")?.let { title ->
            val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
            menu.performIdentifierAction(item.itemId, 0)
        }
        // The condition never holds, so this always idles the looper for three seconds to let the
        // opened screen load.
        Launch.waitFor(3) { false }
        println("== Screen ==")
        Launch.texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // folder does not exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Written: target/screen.png ==")
    }

    companion object {
        const val CONSENT_ACCEPT = "Alle akzeptieren"
    }
}
