/*
 * Robolectric tests of the contact form, each started from a fresh launch through the consent
 * dialog and the drawer. One test checks the required markers, fills the form, sends it and
 * inspects the mail the stub server recorded. The other checks validation messages, a network
 * failure, an error status, that neither failure stores a mail, and back handling. The view
 * properties look views up on every read, so they follow whichever fragment is shown.
 */
package com.cyrolio.intouch

import android.app.Activity
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.cyrolio.intouch.start.Launch
import com.cyrolio.intouch.start.StartApp
import com.cyrolio.intouch.ui.ContactFragment
import com.cyrolio.intouch.ui.SuccessFragment
import com.cyrolio.stubs.StubServers
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    private lateinit var activity: Activity
    private val name get() = activity.findViewById<TextInputLayout>(R.id.til_contact_name)
    private val email get() = activity.findViewById<TextInputLayout>(R.id.til_contact_email)
    private val subject get() = activity.findViewById<TextInputLayout>(R.id.til_contact_subject)
    private val message get() = activity.findViewById<TextInputLayout>(R.id.til_contact_message)
    private val checkbox get() = activity.findViewById<CheckBox>(R.id.checkbox_contact)
    private val send get() = activity.findViewById<View>(R.id.btn_contact_send_message)

    @Test
    fun sendsMessageAndShowsSuccess() {
        openContact()
        // Every field hint and the checkbox label must end with a single red asterisk.
        for (til in listOf(name, email, subject, message)) assertRedMark(til.hint as Spanned)
        assertRedMark(activity.findViewById<TextView>(R.id.tv_checkbox_contact).text as Spanned)

        fill()
        // The newline here is checked below: the sent message must carry it as a br tag.
        message.editText!!.text.insert(0, "Hallo\nWelt")
        // Send stays disabled until the consent checkbox is ticked, even with every field filled.
        assertFalse(send.isEnabled)
        checkbox.performClick()
        assertTrue(send.isEnabled)
        // Counting the stored mails first lets the new mail be picked by index afterwards.
        val mails = StubServers.supportMails().size
        send.performClick()
        assertTrue(Launch.waitFor { current() is SuccessFragment && Launch.texts(activity.window.decorView).contains("Vielen Dank!") })

        val mail = JsonParser.parseString(StubServers.supportMails()[mails]).asJsonObject
        assertEquals("intouch", mail["brand"].asString)
        assertEquals("Erika", mail["name"].asString)
        assertEquals("erika@example.org", mail["actualEmail"].asString)
        assertEquals("Fehler melden", mail["subject"].asString)
        // The sent message ends with a system footer that includes the app version, and line
        // breaks are sent as br tags.
        assertTrue(mail["message"].asString.startsWith("Hallo<br>Welt<br><br><br>--<br>System:<br>App-Version: Version 2.2.0 (390)"))
        assertFalse(mail["message"].asString.contains("\n"))
    }

    @Test
    fun checksEveryFieldShakesOnFailureAndBackClearsFocus() {
        openContact()
        // With the box ticked, send is enabled, so this click runs validation with every field
        // empty.
        checkbox.performClick()
        val mails = StubServers.supportMails().size
        send.performClick()
        assertEquals("Das Feld \"Name\" ist erforderlich", name.error)
        assertEquals("Um helfen zu können, benötigen wir eine gültige E-Mail-Adresse", email.error)
        assertEquals("Das Feld \"Betreff\" ist erforderlich", subject.error)
        assertEquals("Das Feld \"Nachricht\" ist erforderlich", message.error)
        // A failed validation keeps the button enabled for another try.
        assertTrue(send.isEnabled)

        // An incomplete address is flagged as soon as it is typed, before any send.
        email.editText!!.setText("erika@")
        assertTrue(email.error!!.isNotEmpty())
        fill()
        // After fill, the three filled fields show no error, while the still empty message keeps
        // its own.
        assertEquals(listOf(null, null, null), listOf(name, email, subject).map { it.error })
        assertTrue(message.error!!.isNotEmpty())
        message.editText!!.text.insert(0, "Hallo")
        assertTrue(message.error.isNullOrEmpty())

        val supportUrl = System.getProperty("support.url")
        // The unreachable support URL gives a network failure; finally restores the stub URL for
        // the other steps.
        System.setProperty("support.url", "http://localhost:1/support/email")
        try {
            send.performClick()
            // The button is disabled while the request runs and enabled again after the failure
            // toast.
            assertFalse(send.isEnabled)
            assertTrue(Launch.waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_sending_feedback) })
            assertTrue(Launch.waitFor { send.isEnabled })
            // An error status is a failure too: no success screen, the input stays.
            System.setProperty("support.url", supportUrl.replace("support/email", "support/none"))
            // Counting toasts lets the wait tell the new toast apart from the earlier one with the
            // same text.
            val toasts = ShadowToast.shownToastCount()
            send.performClick()
            assertTrue(Launch.waitFor { ShadowToast.shownToastCount() == toasts + 1 && send.isEnabled })
            assertTrue(current() is ContactFragment && name.editText!!.text.toString() == "Erika")
        } finally {
            System.setProperty("support.url", supportUrl)
        }
        // Neither failed send stored a mail.
        assertEquals(mails, StubServers.supportMails().size)

        name.editText!!.requestFocus()
        // The first back only clears focus from the field; the second leaves the form.
        activity.onBackPressed()
        assertFalse(name.hasFocus())
        assertTrue(current() is ContactFragment)
        activity.onBackPressed()
        assertTrue(Launch.waitFor { current() !is ContactFragment })
    }

    private fun openContact() {
        // A phone starts in touch mode, where a cleared focus is not handed to the first field.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = Launch.app()
        val root = activity.window.decorView
        // The consent dialog must be accepted before the feed loads and the drawer can be used.
        Launch.waitFor { Launch.texts(root).contains(StartApp.CONSENT_ACCEPT) }
        Launch.click(root, StartApp.CONSENT_ACCEPT)
        assertTrue(Launch.waitFor { (root.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 })
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_contact, 0)
        // Waits for both the fragment and its name field, since the properties return null until
        // the form is laid out.
        assertTrue(Launch.waitFor { current() is ContactFragment && name != null })
    }

    private fun fill() {
        name.editText!!.setText("Erika")
        email.editText!!.setText("erika@example.org")
        (subject.editText as AutoCompleteTextView).run {
            // Focus opens the subject dropdown, and the entry at index 1 is then clicked in the
            // popup list.
            requestFocus()
            Launch.waitFor { isPopupShowing }
            shadowOf(activity.application).latestListPopupWindow.listView!!.run { performItemClick(getChildAt(1), 1, 1) }
        }
    }

    private fun assertRedMark(text: Spanned) {
        assertTrue(text.endsWith(" *") && text.count { it == '*' } == 1)
        // Exactly one ForegroundColorSpan must cover the final asterisk, and it must be red.
        val span = text.getSpans(text.length - 1, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
    }

    /**
     * The shown screen is the navigation host's primary child fragment, the same lookup
     * MainActivity uses for back presses.
     */
    private fun current() = (activity as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
}
