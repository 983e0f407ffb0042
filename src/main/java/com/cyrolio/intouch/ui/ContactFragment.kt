/*
 * Shows a contact form with a name, an email, a subject picked from a two-item list and a message
 * prefilled with app and device details, and posts it as JSON to a support endpoint. Field text is
 * copied into the activity-scoped ContactViewModel as the user types, so it outlives this view and
 * is written back into the fields when the view is rebuilt. The send button is enabled only while
 * the consent checkbox is checked. A click validates every field, disables the button and enqueues
 * an OkHttp call. On failure a toast appears and the button shakes before it is re-enabled; on
 * success the app navigates to the success screen and the stored form is reset.
 */
package com.cyrolio.intouch.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.cyrolio.intouch.OnBackPressedListener
import com.cyrolio.intouch.R
import com.cyrolio.intouch.TrackingUtils
import com.cyrolio.intouch.databinding.FragmentContactBinding
import com.cyrolio.intouch.viewmodel.ContactViewModel
import com.cyrolio.utils.SystemUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.Hold
import com.google.gson.JsonObject
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Also handles back presses: while a form field has focus, back clears that focus instead of
 * leaving the screen.
 */
class ContactFragment : Fragment(), OnBackPressedListener {

    /**
     * Scoped to the activity, so the typed form values survive this fragment's view being
     * destroyed and recreated.
     */
    private val contactViewModel: ContactViewModel by activityViewModels()
    private lateinit var arrayAdapter: ArrayAdapter<String>
    /**
     * Set only when the IME "Next" action leaves the email field; the subject dropdown uses it to
     * move focus on to the message field.
     */
    private var wasNextClicked: Boolean = false

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentContactBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the caller attaches the returned root view.
        _binding = FragmentContactBinding.inflate(inflater)
        // Hold keeps this screen in place while the shared-element transition to the success
        // screen runs.
        exitTransition = Hold()
        with(activity as AppCompatActivity) {
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(true)
                setDisplayUseLogoEnabled(false)
                title = "Kontakt"
            }
        }
        // init must run before initViews: it fills the view model's message and creates the
        // lateinit adapter, and initViews reads both.
        init()
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the view again.
        TrackingUtils.logIvwEvent()
        TrackingUtils.trackView("Kontakt")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * All one time init parts go into here ...
     */
    private fun init() {
        // A blank stored message means the form is new or was just reset, so the device details
        // are put in as the starting text.
        if (contactViewModel.message.isBlank()) {
            contactViewModel.message = systemInfo
        }
        arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_contact_subject,
            listOf(
                getString(R.string.contact_subject_feedback),
                getString(R.string.contact_subject_bug)
            )
        )
    }

    /**
     * All views init go into here ...
     */
    private fun initViews() {
        with (contactViewModel) {
            binding.apply {
                setText(tilContactName, name)
                setText(tilContactEmail, email)
                setText(tilContactSubject, subject)
                setText(tilContactMessage, message)

                // Inside these blocks, assignments such as name = ... go to the view model's
                // properties, while the check functions read the fragment's getters for the live
                // field text.
                tilContactName.editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        name = s.toString().trim()
                        // Revalidates only while an error is showing. The error clears as the user
                        // fixes the field, but no error appears before the first send attempt;
                        // once the error is set to "", isNullOrEmpty is true and revalidation
                        // stops.
                        if (tilContactName.error.isNullOrEmpty().not()) {
                            checkName()
                        }
                    }
                })

                tilContactEmail.editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        email = s.toString().trim()
                        if (tilContactEmail.error.isNullOrEmpty().not()) {
                            checkEmail()
                        }
                    }
                })
                // Returns false so the default Next handling still moves focus to the next field.
                tilContactEmail.editText?.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) wasNextClicked = true
                    false
                }

                with(tilContactSubject.editText as? AutoCompleteTextView) {
                    this?.apply {
                        // TYPE_NULL keeps the keyboard closed, so the subject can only be picked
                        // from the dropdown.
                        inputType = InputType.TYPE_NULL
                        setAdapter(arrayAdapter)
                        // The jump happens only when the user arrived by pressing Next; tapping
                        // the subject directly and then picking an item leaves focus where it is.
                        onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
                            if (wasNextClicked) {
                                tilContactMessage.requestFocus()
                                wasNextClicked = false
                            }
                        }
                        // Opens the list as soon as the field gains focus, whether by tap or by
                        // Next.
                        setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showDropDown() }
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable?) {
                                subject = s.toString().trim()
                                if (tilContactSubject.error.isNullOrEmpty().not()) {
                                    checkSubject()
                                }
                            }
                        })
                    }
                }

                tilContactMessage.editText?.apply {
                    // Let the message field scroll on its own inside the scrolling parent
                    setOnTouchListener { v, event ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // The masked action also matches ACTION_UP events that carry pointer bits;
                        // the listener returns false so the EditText still handles the touch
                        // itself.
                        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        return@setOnTouchListener false
                    }
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // The message is stored untrimmed so its line breaks and the
                            // device-details block stay exactly as typed.
                            message = s.toString()
                            if (tilContactMessage.error.isNullOrEmpty().not()) {
                                checkMessage()
                            }
                        }
                    })
                }

                // The button state follows the consent checkbox only; the field checks run
                // separately when the button is clicked.
                checkboxContact.setOnCheckedChangeListener { _, isChecked ->
                    btnContactSendMessage.isEnabled = isChecked
                }

                tvCheckboxContact.apply {
                    text = buildSpannedString {
                        append(tvCheckboxContact.text)
                        // Appends a red asterisk to the existing label text to mark the checkbox
                        // as required.
                        color(Color.RED) { append(" *") }
                    }

                    // Makes any link spans in the label clickable.
                    movementMethod = LinkMovementMethod.getInstance()
                }


                btnContactSendMessage.setOnClickListener {
                    if (checkInput()) {
                        // The keyboard is hidden before sending so the toast and the transition
                        // are not covered.
                        with(context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                            hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                        }
                        // Disabling the button blocks duplicate requests while one is in flight;
                        // it is re-enabled only on failure.
                        it.isEnabled = false
                        sendMessage()
                    }
                }
            }
        }
    }

    private fun setText(til: TextInputLayout, text: String) {
        // Turning the hint animation off while the text is filled in stops the hint from visibly
        // floating up when the view is rebuilt with saved text.
        til.isHintAnimationEnabled = false
        til.markRequiredInRed()
        til.editText?.setText(text)
        til.isHintAnimationEnabled = true
    }

    /**
     * Runs every check so that all errors are shown; returns true when the input is valid.
     */
    private fun checkInput(): Boolean {
        // All four checks always run, not stopping at the first failure, so every invalid field
        // shows its error at once. Each check returns true when its field is invalid.
        var isValid = !checkName()
        if (checkEmail()) isValid = false
        if (checkSubject()) isValid = false
        if (checkMessage()) isValid = false
        return isValid
    }

    private fun checkName(): Boolean {
        return if (name.isBlank()) {
            binding.tilContactName.error = "Das Feld \"Name\" ist erforderlich"
            true
        } else {
            binding.tilContactName.error = ""
            false
        }
    }

    private fun checkEmail(): Boolean {
        // An empty email fails the pattern too, so it needs no separate blank check.
        return if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.tilContactEmail.error = "Um helfen zu können, benötigen wir eine gültige E-Mail-Adresse"
            true
        } else {
            binding.tilContactEmail.error = ""
            false
        }
    }

    private fun checkSubject(): Boolean {
        return if (subject.isBlank()) {
            binding.tilContactSubject.error = "Das Feld \"Betreff\" ist erforderlich"
            true
        } else {
            binding.tilContactSubject.error = ""
            false
        }
    }

    // The prefilled system info alone does not count as a message
    private fun checkMessage(): Boolean {
        // For example, an untouched message equals systemInfo and is rejected. Text typed above
        // the device details makes the two differ, so it passes.
        return if (message.isNotBlank() && message != systemInfo) {
            binding.tilContactMessage.error = ""
            false
        } else {
            binding.tilContactMessage.error = "Das Feld \"Nachricht\" ist erforderlich"
            true
        }
    }

    private fun sendMessage() {
        // The field values come from the fragment getters, so they match the text that was just
        // validated.
        val json = JsonObject().apply {
            addProperty("brand", "intouch")
            addProperty("actualEmail", email)
            addProperty("name", name)
            addProperty("subject", subject)
            // Newlines become HTML breaks, so the server receives the message's line structure as
            // markup.
            addProperty("message", message.replace("\n", "<br>"))
            addProperty("userAgent", "Android")
        }

        // A "support.url" system property overrides the built-in endpoint.
        with(Request.Builder()
            .url(System.getProperty("support.url", "https://api.example/v1/support/email"))
            .post(json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .build()) {

            // Callbacks arrive on an OkHttp thread, hence the switch to the main dispatcher before
            // touching views, in the view's scope so nothing runs once the view is gone.
            val viewScope = viewLifecycleOwner.lifecycleScope
            // A new client is built for each send; enqueue runs the call off the main thread.
            OkHttpClient().newCall(this).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    viewScope.launch(Dispatchers.Main) {
                        // An unknown host gets a separate "can't connect" message; every other
                        // failure, including non-success HTTP statuses passed in from onResponse,
                        // gets the generic send error.
                        Toast.makeText(
                            context,
                            if (e is UnknownHostException) getString(R.string.error_cant_connect_to_server)
                            else getString(R.string.error_sending_feedback),
                            Toast.LENGTH_SHORT
                        ).show()
                        with(binding.btnContactSendMessage) {
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake)
                                .apply {
                                    setAnimationListener(object : Animation.AnimationListener {
                                        override fun onAnimationRepeat(animation: Animation) {}
                                        override fun onAnimationStart(animation: Animation) {}
                                        override fun onAnimationEnd(animation: Animation) {
                                            // The button comes back only after the shake finishes,
                                            // so it cannot be tapped again mid-animation.
                                            isEnabled = true
                                        }
                                    })
                                }
                            )
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is never read, so the response is closed at once; the status code
                    // stays readable after closing.
                    response.close()
                    // An error status means the message was not delivered either.
                    if (!response.isSuccessful) return onFailure(call, IOException("HTTP ${response.code}"))
                    viewScope.launch(Dispatchers.Main) {
                        // The button is the shared element, mapped to the transition name held in
                        // the contact_send_message string.
                        findNavController().navigate(
                            R.id.nav_success,
                            null,
                            null,
                            FragmentNavigatorExtras(binding.btnContactSendMessage to getString(R.string.contact_send_message))
                        )
                        // Unchecking also disables the send button through the checkbox listener.
                        binding.checkboxContact.isChecked = false
                        contactViewModel.apply {
                            name = ""
                            email = ""
                            subject = ""
                            // Resets the stored form so the next visit starts empty apart from the
                            // device details, just as on first open.
                            message = systemInfo
                        }
                    }
                }
            })
        }
    }

    /**
     * Computed on each read and needs an attached context. The empty lines before the "--"
     * separator give the user room to write above it, and checkMessage compares against this exact
     * text.
     */
    private val systemInfo
        get() = """
        
        
        
        --
        System:
        App-Version: ${SystemUtils.getVersionString(requireContext())}
        Device: ${Build.BRAND} | ${Build.MANUFACTURER} | ${Build.MODEL}
        Android-Version: ${Build.VERSION.CODENAME} | ${Build.VERSION.INCREMENTAL} | ${Build.VERSION.RELEASE}
        """.trimIndent()
    /**
     * These getters read the live field text, not the view model. They trim the same way as the
     * watchers, so both sources agree.
     */
    private val email get() = binding.tilContactEmail.editText?.text.toString().trim()
    private val name get() = binding.tilContactName.editText?.text.toString().trim()
    private val subject get() = binding.tilContactSubject.editText?.text.toString().trim()
    private val message get() = binding.tilContactMessage.editText?.text.toString()

    /**
     * Returns true when a field's focus was cleared and the back press was used up; false lets the
     * host handle back as usual.
     */
    override fun onBackPressed(): Boolean {
        return when {
            binding.tilContactName.hasFocus() -> {
                binding.tilContactName.clearFocus()
                true
            }
            binding.tilContactEmail.hasFocus() -> {
                binding.tilContactEmail.clearFocus()
                true
            }
            binding.tilContactSubject.hasFocus() -> {
                binding.tilContactSubject.clearFocus()
                true
            }
            binding.tilContactMessage.hasFocus() -> {
                binding.tilContactMessage.clearFocus()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Adds a red " *" to the current hint, so calling it twice on the same layout adds two
     * asterisks.
     */
    private fun TextInputLayout.markRequiredInRed() {
        hint = buildSpannedString {
            append(hint)
            color(Color.RED) { append(" *") }
        }
    }
}
