/*
 * Keeps process-wide consent state in a companion object. init builds the YieldloveConsent; its
 * listener adds the consent UI view to the given ViewGroup, removes it when the UI finishes and
 * stores each GDPRUserConsent it reports. The vendor checks read that stored consent's vendor
 * grants or TCData strings, and the social-embed checks also need a boolean in the default
 * SharedPreferences. init must run before showPrivacyManager or consentTo, because
 * getYieldloveConsent otherwise throws. init also looks up the advertising ID on an IO coroutine,
 * so aaid stays empty until that lookup completes.
 */
package com.cyrolio.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorrefen.gdpr_cmplibrary.ConsentLibException
import com.lorrefen.gdpr_cmplibrary.GDPRConsentLib
import com.lorrefen.gdpr_cmplibrary.GDPRUserConsent
import com.yieldlove.adIntegration.YieldloveConsent
import com.yieldlove.adIntegration.YieldloveConsentListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConsentUtils {
    companion object {
        private var _yieldloveConsent: YieldloveConsent? = null
        private var _aaid : String? = null
        /**
         * Throws a plain Exception until init has assigned the instance.
         */
        fun getYieldloveConsent(): YieldloveConsent = _yieldloveConsent ?: throw Exception("CMP not initialized")
        /**
         * Set by showPrivacyManager and cleared only in OnConsentReady or OnError, so repeated
         * requests while a dialog is open are ignored.
         */
        private var isDialogRequestPending = false
        val isPending: Boolean
            get() = isDialogRequestPending
        /**
         * Empty string until the IO lookup in init stores an ID, and also when that lookup
         * returned null or threw.
         */
        val aaid: String
            get() = _aaid ?: ""

        /**
         * Null until the first OnConsentReady, and every has-consent check below returns false
         * while it is null.
         */
        private var userConsent: GDPRUserConsent? = null

        /**
         * Preference keys read by hasAdditionalConsent; setAdditionalConsent writes whatever key
         * it is given.
         */
        private const val FACEBOOK_KEY = "consent_facebook"
        private const val INSTAGRAM_KEY = "consent_instagram"
        private const val TWITTER_KEY = "consent_twitter"
        private const val PINTEREST_KEY = "consent_pinterest"

        /**
         * Only OnConsentReady posts to it, only on the first consent report, and only the value
         * true, so observers never receive false.
         */
        private var _hasConsented: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * Raw HTML, declared const so its text is inlined wherever it is used.
         */
        const val videoPlaceHolderText = """Um diese Story zu erzählen, hat unsere Redaktion ein Video ausgewählt, das an dieser Stelle den Artikel ergänzt.
            <br><br>
            Für das Abspielen des Videos nutzen wir den <strong>JW Player</strong> der Firma <strong>Longtail Ad Solutions, Inc.</strong>.
            Weitere Informationen zum <strong>JW Player</strong> findest Du in unserer Datenschutzerklärung.
            <br><br>
            Bevor wir das Video anzeigen, benötigen wir Deine Einwilligung.
            Die Einwilligung kannst Du jederzeit widerrufen, z.B. in unserem
            <a class="bx-placeholder__text-link"
               href="#open_pm">
              Datenschutzmanager.
            </a>
            <br><br>
            <a 
               href="/datenschutz">
              Weitere Informationen dazu in unserer Datenschutzerklärung.
            </a>"""

        /**
         * Carries the literal %VENDOR% token in two places, and this code leaves the token
         * unreplaced.
         */
        const val genericPlaceholderText = """Um diese Story zu erzählen, hat unsere Redaktion einen externen <strong>Inhalt von %VENDOR%</strong>
            ausgewählt und an dieser Stelle im Artikel ergänzt. Bevor wir diesen Inhalt anzeigen, benötigen wir Deine Einwilligung.
            <br><br>
            Die Einwilligung kannst Du jederzeit widerrufen, z.B. durch klicken des Links
            "<strong>Externe Inhalte von %VENDOR% deaktivieren</strong>".<br>
            Die Rechtmäßigkeit der bis zum erneuten Widerruf erfolgten Verarbeitung bleibt unberührt.
            <br><br>
            Ich bin damit einverstanden, dass mir auf dieser Website externe Inhalte angezeigt werden und damit personenbezogene Daten
            an Drittplattformen sowie in unsichere Drittstaaten übermittelt werden können.<br>
            <a 
               href="/datenschutz">
              Weitere Informationen dazu in unserer Datenschutzerklärung.
            </a>"""

        /**
         * Returns the backing HashMap itself, so a caller that mutates it also changes what
         * consentTo looks up.
         */
        fun getEmbedConfigs() = embedConfigs
        /**
         * Keyed by the embed name that consentTo receives, and each vendorId equals the ID passed
         * to vendorHasConsent by the matching check below.
         */
        private val embedConfigs: HashMap<String, EmbedConfig> = hashMapOf(
            "instagram" to EmbedConfig(
                R.drawable.instagram,
                "Instagram, Inc.",
                "5e7e5243b8e05c1c467daa57"
            ),
            "facebook" to EmbedConfig(
                R.drawable.facebook,
                "Facebook, Inc",
                "5e716fc09a0b5040d575080f"
            ),
            "twitter" to EmbedConfig(R.drawable.twitter, "Twitter, Inc.", "5e71760b69966540e4554f01"),
            "pinterest" to EmbedConfig(
                R.drawable.pinterest,
                "Pinterest, Inc",
                "5e839a38b8e05c4e491e738e"
            ),
            "jw" to EmbedConfig(
                R.drawable.jw,
                "Longtail Ad Solutions, Inc.", "5f22ce19edb00a1a846a6f8f"
            ),
        )

        fun init(
            activity: Activity,
            mainViewGroup: ViewGroup,
            onConsentReadyCallback: GDPRConsentLib.OnConsentReadyCallback
        ) {
            _yieldloveConsent = YieldloveConsent(activity, object : YieldloveConsentListener {
                override fun OnConsentUIReady(v: View?) {
                    if (v != null) {
                        // Android throws IllegalStateException when addView gets a view that
                        // already has a parent, so a view that is already attached is skipped.
                        if (v.parent == null) {
                            v.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            v.bringToFront()
                            v.requestLayout()
                            mainViewGroup.addView(v)
                        }
                    }
                }

                override fun OnConsentUIFinished(v: View?) {
                    mainViewGroup.removeView(v)
                }

                override fun OnConsentReady(consent: GDPRUserConsent?) {
                    isDialogRequestPending = false
                    // Only the first report also notifies hasConsented observers, and later
                    // reports just replace the stored consent.
                    if (userConsent == null) {
                        userConsent = consent
                        _hasConsented.value = true
                    } else {
                        userConsent = consent
                    }
                    // The callback runs after the stored consent is updated, so checks made inside
                    // it already see the new grants.
                    onConsentReadyCallback.run(consent)
                }

                override fun OnError(error: ConsentLibException?) {
                    isDialogRequestPending = false
                }

            })

            // getAdvertisingIdInfo blocks and rejects calls from the main thread, so it runs on
            // Dispatchers.IO. A failure is only logged and leaves aaid empty.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
                    _aaid = adInfo?.id
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showPrivacyManager() {
            if (!isDialogRequestPending) {
                isDialogRequestPending = true
                getYieldloveConsent().showPrivacyManager()
            }
        }

        val hasConsented: LiveData<Boolean>
            get() = _hasConsented

        /**
         * True only when a consent is stored, it has vendorGrants and the entry for this vendor ID
         * has vendorGrant set. An unknown ID or a missing map gives false.
         */
        fun vendorHasConsent(vendor: String): Boolean {
            if (userConsent != null) {
                userConsent?.let {
                    it.vendorGrants?.let { vendors ->
                        return vendors[vendor]?.vendorGrant ?: false
                    }
                }
            }
            return false
        }

        fun cleverPushHasConsent(): Boolean = vendorHasConsent("5e77928e9cb08971eb078f60")

        fun ivwHasConsent(): Boolean {
            if (userConsent != null) {
                userConsent?.let {
                    it.TCData?.let { data ->
                        val legitimate = data["IABTCF_VendorLegitimateInterests"] as? String
                        return if (legitimate != null) {
                            // A purely positional test: a string of length 730 whose last
                            // character is '1' gives true, while a string of length 729 fails the
                            // length check and gives false.
                            legitimate.length > 729 && legitimate[729] == '1'
                        } else {
                            false
                        }
                    }
                }
            }
            return false
        }

        fun agofHasConsent(): Boolean {
            if (userConsent != null) {
                userConsent?.let {
                    it.TCData?.let { data ->
                        val vendorConsents = data["IABTCF_VendorConsents"] as? String
                        return if (vendorConsents != null) {
                            // Same positional test on the vendor-consents string: it needs at
                            // least 785 characters and a '1' at index 784, otherwise the result is
                            // false.
                            vendorConsents.length > 784 && vendorConsents[784] == '1'
                        } else {
                            false
                        }
                    }
                }
            }
            return false
        }

        fun gaHasConsent(): Boolean = vendorHasConsent("5e542b3a4cd8884eb41b5a72")

        /**
         * Both the vendor grant and the locally stored preference must be true. If the preference
         * key was never written, it reads as false.
         */
        fun instagramHasConsent(context: Context) =
            vendorHasConsent("5e7e5243b8e05c1c467daa57") && hasAdditionalConsent(
                context,
                INSTAGRAM_KEY
            )

        fun facebookHasConsent(context: Context) =
            vendorHasConsent("5e716fc09a0b5040d575080f") && hasAdditionalConsent(
                context,
                FACEBOOK_KEY
            )

        fun twitterHasConsent(context: Context) =
            vendorHasConsent("5e71760b69966540e4554f01") && hasAdditionalConsent(
                context,
                TWITTER_KEY
            )

        fun pinterestHasConsent(context: Context) =
            vendorHasConsent("5e839a38b8e05c4e491e738e") && hasAdditionalConsent(
                context,
                PINTEREST_KEY
            )

        /**
         * Unlike the four checks above, this one needs no preference flag, only the vendor grant.
         */
        fun jwHasConsent() = vendorHasConsent("5f22ce19edb00a1a846a6f8f")

        /**
         * Returns an empty string both when no consent is stored and when the stored consent has a
         * null consentString.
         */
        fun consentString(): String {
            userConsent?.let {
                return it.consentString ?: ""
            }
            return ""
        }

        /**
         * Resolves the embed name to its vendor ID, takes the purpose keys already present in that
         * vendor's purposeGrants, and passes them to customConsentTo with an empty third list. An
         * unknown name, no stored consent or no grant entry for the vendor means nothing is sent
         * and onGranted is never called.
         */
        fun consentTo(vendor: String?, onGranted: () -> Unit = {}) {
            embedConfigs[vendor]?.let { config ->
                val vendorId = config.vendorId
                userConsent?.vendorGrants?.let { vendorGranted ->
                    vendorGranted[vendorId]?.purposeGrants?.keys?.let { purposes ->
                        getYieldloveConsent().customConsentTo(
                            listOf(vendorId),
                            purposes,
                            emptyList()
                        ) { consent ->
                            this.userConsent = consent
                            // Runs only after the consent returned by customConsentTo has replaced
                            // the stored one, so the vendor checks inside onGranted see it.
                            onGranted()
                        }
                    }
                }
            }
        }

        /**
         * A missing key reads as false, so an embed stays blocked until setAdditionalConsent
         * stores true.
         */
        private fun hasAdditionalConsent(context: Context, key: String): Boolean =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)

        fun setAdditionalConsent(context: Context, key: String, consented: Boolean) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(key, consented)
            // apply commits to disk asynchronously but updates the in-memory preferences at once,
            // so hasAdditionalConsent sees the new value immediately.
            editor.apply()
        }
    }
}
