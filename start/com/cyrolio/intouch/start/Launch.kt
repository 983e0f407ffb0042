package com.cyrolio.intouch.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrolio.stubs.StubServers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in servers and launches the app as its manifest declares it: the application
 * (Robolectric makes it), then the launcher activity. Used by the start command and the tests.
 */
object Launch {

    fun app(): Activity {
        StubServers.startLocal()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /** Runs the main looper until [done] holds, while background threads answer; false on time-out. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts a person sees: shown TextViews (buttons included), in screen order. */
    fun texts(root: View): List<String> = views(root)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    fun click(root: View, text: String) {
        views(root).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
    }
}
