/*
 * Base for injected fragments that holds a nullable view binding, sets the action bar from the
 * "title" argument, and requests ads on each resume once consent is given. Subclasses supply
 * requestLower and adInfo and may override adsActivated or the interstitial id.
 */
package com.cyrolio.intouch.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyrolio.intouch.R
import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.ConsentUtils
import dagger.android.support.DaggerFragment

abstract class BaseFragment<T> : DaggerFragment() {
    /**
     * Throws if read before a subclass sets _binding or after onDestroyView clears it.
     */
    protected val binding get() = _binding!!
    protected var _binding: T? = null
    open val adsActivated = true

    abstract val requestLower: Boolean
    open fun getInterstitialId() = "appstart_int"
    abstract val adInfo: AdInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitleOrImage(arguments?.getString("title"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Captured once so a later consent callback uses this resume's ad info.
        val adInfo = this.adInfo
        // Compared to true because the LiveData value may still be null.
        if (ConsentUtils.hasConsented.value == true) {
            requestAds(adInfo)
        } else {
            // Wait for the user's consent before requesting ads, then stop observing
            ConsentUtils.hasConsented.observe(this) { consentAccepted ->
                if (consentAccepted) {
                    requestAds(adInfo)
                    // Removed after the first acceptance so one consent change triggers only one
                    // request.
                    ConsentUtils.hasConsented.removeObservers(this)
                }
            }
        }
    }

    open fun requestAds(adInfo: AdInfo) {
        if (adsActivated) AdUtils.requestAds(
            requireContext(),
            adInfo,
            requestLower,
            getInterstitialId(),
            arguments?.getString("url")
        )
    }

    private fun setToolbarTitleOrImage(title: String? = null) {
        // Requires the host to be an AppCompatActivity, otherwise the cast throws.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // With no title argument, the logo is shown instead of text.
        if (title == null) {
            actionBar?.setDisplayShowTitleEnabled(false)
            actionBar?.setDisplayUseLogoEnabled(true)
            actionBar?.setLogo(R.drawable.logo)
        } else {
            actionBar?.setDisplayShowTitleEnabled(true)
            actionBar?.setDisplayUseLogoEnabled(false)

            actionBar?.title = title
        }
    }
}
