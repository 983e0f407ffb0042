/*
 * Shows the saved favorites from FavoriteState as a teaser list and opens the detail view for a
 * tapped teaser. onCreateView attaches the lazily built TeaserAdapter to the recycler.
 * onViewCreated then refills the adapter from FavoriteState.favorites, sets navController and, on
 * tablets, clicks the first row. Each click goes through onTeaserClick, which uses navController
 * on phones, so clicks rely on onViewCreated having run. An empty favorites list gets a how-to
 * text in the placeholder.
 */
package com.cyrolio.intouch.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.paris.extensions.style
import com.cyrolio.intouch.R
import com.cyrolio.intouch.TrackingUtils
import com.cyrolio.intouch.databinding.FragmentFeedBinding
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.feed.TeaserAdapter
import com.cyrolio.news.models.Teaser
import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdObject
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.SystemUtils
import com.google.gson.Gson

class FavoriteFragment : BaseFragment<FragmentFeedBinding>() {

    private lateinit var navController: NavController

    /**
     * Ads are on only for non-tablets; the lazy value is computed once on first read and needs an
     * attached context, because requireContext throws otherwise.
     */
    override val adsActivated by lazy { !SystemUtils.isTablet(requireContext()) }

    override val requestLower: Boolean
        get() = false

    override val adInfo: AdInfo
        get() = AdInfo(
            AdObject("favorites_upper_b1", AdUtils.targetingAfB1, AdUtils.targetingAsB1),
            AdObject("favorites_lower_b2", AdUtils.targetingAfB2, AdUtils.targetingAsB2)
        )

    /**
     * Built on first use and reads adsActivated, so it also needs an attached context; every
     * tapped teaser is routed into onTeaserClick.
     */
    private val teaserAdapter: TeaserAdapter by lazy {
        TeaserAdapter(R.layout.teaser_favorite, adsActivated).apply {
            setClickListener { onTeaserClick(it) }
            useSquareImage = true
        }
    }

    override fun onResume() {
        super.onResume()

        TrackingUtils.logIvwEvent()
        TrackingUtils.trackView("Lesezeichen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentFeedBinding.inflate(inflater)

        binding.recycler.run {
            adapter = teaserAdapter
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.grey)))
            })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout may not contain srlFeed, so the ?. call skips it; where present,
        // pull-to-refresh is switched off because the list comes from local state.
        binding.srlFeed?.apply {
            isEnabled = false
        }

        navController = NavHostFragment.findNavController(this)

        // Clearing first keeps teasers from piling up when the view is recreated and this runs
        // again for the same adapter instance.
        teaserAdapter.clear()
        teaserAdapter.addTeasers(FavoriteState.favorites)

        if (SystemUtils.isTablet(requireContext())) {

            // On tablets, open the first favorite in the detail pane
            binding.recycler.post {
                // The post waits until the recycler has laid out its rows; with no favorites,
                // position 0 has no view holder and the ?. chain does nothing.
                binding.recycler.findViewHolderForAdapterPosition(0)
                    ?.itemView?.performClick()
            }
        }

        if (FavoriteState.favorites.isEmpty()) {

            TextView(context).run {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                style(R.style.Favorite_How_To)
                text = resources.getString(R.string.favorite_how_to)
                binding.placeholder.addView(this)
            }
        }
    }

    private fun onTeaserClick(teaser: Teaser) {

        // Teasers without a url are ignored, since the url is the argument the detail screen
        // opens.
        if (teaser.url == null) return

        // The whole teaser travels as a JSON string under "teaser", next to its url.
        val teaserString = Gson().toJson(teaser)

        val bundle = Bundle()
        bundle.putString("url", teaser.url)
        bundle.putString("teaser", teaserString)

        // Tablets swap a DetailFragment into the side pane in place; phones navigate to the detail
        // destination with the same bundle.
        if (SystemUtils.isTablet(requireContext())) {
            val fragment = DetailFragment()
            fragment.arguments = bundle

            parentFragmentManager.beginTransaction()
                .replace(R.id.detail_container, fragment)
                .commit()
        } else {
            navController.navigate(R.id.nav_detail, bundle)
        }
    }

}
