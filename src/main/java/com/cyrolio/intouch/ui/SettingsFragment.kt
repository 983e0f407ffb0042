/*
 * Builds the settings screen, where each button triggers one action: the CleverPush topics dialog,
 * the consent privacy manager, or one of three string-resource URLs opened through openFragment.
 * onCreateView also shows the app version and sets a plain title on the action bar. openFragment
 * puts the url and a settings flag into a bundle, then replaces detail_container on tablets or
 * navigates to nav_detail on phones.
 */
package com.cyrolio.intouch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.cyrolio.intouch.R
import com.cyrolio.intouch.TrackingUtils
import com.cyrolio.intouch.databinding.FragmentSettingsBinding
import com.cyrolio.utils.ConsentUtils
import com.cyrolio.utils.SystemUtils
import com.cleverpush.CleverPush

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onResume() {
        super.onResume()

        TrackingUtils.logIvwEvent()
        TrackingUtils.trackView("Einstellungen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater)

        binding.btnPushTopics.setOnClickListener {
            CleverPush.getInstance(binding.btnPushTopics.context).showTopicsDialog()
        }

        binding.btnImprint.setOnClickListener { openFragment(binding.btnImprint.resources.getString(R.string.url_imprint)) }
        binding.btnPrivacy.setOnClickListener { openFragment(binding.btnPrivacy.resources.getString(R.string.url_privacy_statement)) }
        binding.btnTerms.setOnClickListener { openFragment(binding.btnTerms.resources.getString(R.string.url_terms_of_use)) }
        // The layout may lack this button, in which case no listener is set.
        binding.btnPrivacyManager?.setOnClickListener { ConsentUtils.showPrivacyManager() }

        binding.textVersion.text = SystemUtils.getVersionString(binding.textVersion.context)

        (activity as AppCompatActivity).supportActionBar?.run {
            // Shows the fixed text title instead of the logo; the cast above throws unless the
            // host activity is an AppCompatActivity.
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            title = "Einstellungen"
        }

        return binding.root
    }

    private fun openFragment(url: String) {

        val bundle = Bundle()
        bundle.putString("url", url)
        // Marks the detail view as opened from settings; unlike favorites, no teaser JSON is
        // passed, only the url.
        bundle.putBoolean("settings", true)

        // Uses the same tablet/phone split as the favorites list, so both open their links in the
        // detail pane on tablets.
        if (SystemUtils.isTablet(requireContext())) {
            val fragment = DetailFragment()
            fragment.arguments = bundle

            parentFragmentManager.beginTransaction()
                .replace(R.id.detail_container, fragment)
                .commit()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.nav_detail, bundle)
        }
    }

}
