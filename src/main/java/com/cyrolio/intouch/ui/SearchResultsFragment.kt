/*
 * Shows search results in the feed layout. On view creation it clears the adapter, requests
 * matching teasers on an io thread, and posts any results to the adapter on the main thread. The
 * request is kept in disposable and disposed in onDestroyView. A tap on a teaser that has a URL
 * opens DetailFragment with it.
 */
package com.cyrolio.intouch.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrolio.intouch.R
import com.cyrolio.intouch.databinding.FragmentFeedBinding
import com.cyrolio.news.api.ComposerService
import com.cyrolio.news.feed.TeaserAdapter
import com.cyrolio.news.models.Teaser
import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdObject
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.SystemUtils
import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Teasers found for the "query" argument; the "title" argument names the screen.
 */
class SearchResultsFragment : BaseFragment<FragmentFeedBinding>() {

    @Inject
    lateinit var composerService: ComposerService

    var disposable: Disposable? = null

    /**
     * Lazy because requireContext needs the fragment to be attached; ads are turned on only for
     * non-tablets.
     */
    override val adsActivated by lazy { !SystemUtils.isTablet(requireContext()) }

    override val requestLower: Boolean
        get() = false

    /**
     * A getter, so every read builds fresh AdInfo and AdObject instances.
     */
    override val adInfo: AdInfo
        get() = AdInfo(
            AdObject("search_upper_b1", AdUtils.targetingAfB1, AdUtils.targetingAsB1),
            AdObject("search_lower_b2", AdUtils.targetingAfB2, AdUtils.targetingAsB2)
        )

    private val teaserAdapter: TeaserAdapter by lazy {
        // Built on first use, after which the adapter keeps the adsActivated value it got for its
        // whole lifetime.
        TeaserAdapter(useAds = adsActivated).apply { setClickListener { onTeaserClick(it) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The feed layout is reused for the results list.
        _binding = FragmentFeedBinding.inflate(inflater)

        binding.recycler.run {
            adapter = teaserAdapter
            layoutManager = LinearLayoutManager(context)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ?. covers a layout without the refresh view, in which case nothing is disabled.
        binding.srlFeed?.isEnabled = false
        // Clears rows left from an earlier view, because the lazy adapter outlives the view and is
        // reattached when the view is recreated.
        teaserAdapter.clear()

        // Runs on an io thread; the list is filled on the main looper.
        disposable = composerService.getTeasers(search = arguments?.getString("query"))
            .subscribeOn(Schedulers.io())
            .subscribe { response, _ ->
                response?.results?.let { results ->
                    Handler(Looper.getMainLooper()).post { teaserAdapter.addTeasers(results) }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a request that is still in flight when the view goes away.
        disposable?.dispose()
    }

    private fun onTeaserClick(teaser: Teaser) {
        // Teasers without a URL are ignored; the detail screen gets both the URL and the whole
        // teaser as JSON.
        if (teaser.url == null) return

        val bundle = Bundle()
        bundle.putString("url", teaser.url)
        bundle.putString("teaser", Gson().toJson(teaser))

        // As in the feed: tablets open the article in the detail pane, phones navigate.
        if (SystemUtils.isTablet(requireContext())) {
            parentFragmentManager.beginTransaction()
                .replace(R.id.detail_container, DetailFragment().apply { arguments = bundle })
                .commit()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.nav_detail, bundle)
        }
    }
}
