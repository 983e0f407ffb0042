/*
 * Shows a news feed for one path, fetched page by page from composerService, and sends teaser and
 * link taps either to a detail pane on tablets or to navigation destinations on phones.
 * loadContent runs the request on an IO scheduler, flattens each response into FeedModel rows, and
 * posts them to feedAdapter on the main looper. loadAdditional asks for the next page, and the
 * loading, currentPage and numPages fields decide whether it may. isFirstLoad marks the first
 * response after start or refresh, which alone adds tracking, the menu row and the category row.
 * The options menu adds a search view with recent-query suggestions that opens a search results
 * destination.
 */
package com.cyrolio.intouch.ui

import android.animation.LayoutTransition
import android.app.SearchManager
import android.content.ContentResolver
import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.SearchRecentSuggestions
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrolio.intouch.R
import com.cyrolio.intouch.SearchAdapter
import com.cyrolio.intouch.TrackingUtils
import com.cyrolio.intouch.databinding.FragmentFeedBinding
import com.cyrolio.news.Constants
import com.cyrolio.news.api.ComposerService
import com.cyrolio.news.feed.FeedAdapter
import com.cyrolio.news.feed.FeedModel
import com.cyrolio.news.feed.MenuAdapter
import com.cyrolio.news.models.Teaser
import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdObject
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.ConsentUtils
import com.cyrolio.utils.SystemUtils
import com.cyrolio.utils.WebViewUtils
import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FeedFragment : BaseFragment<FragmentFeedBinding>() {

    /**
     * Must be injected before onViewCreated, because the first loadContent call uses it.
     */
    @Inject
    lateinit var composerService: ComposerService

    /**
     * Set once the first page has been requested, so a view recreated for the same fragment
     * instance reuses the rows already in feedAdapter instead of fetching again.
     */
    private var initialLoaded = false
    /**
     * True while a request is in flight, so loadAdditional does not start a second page request.
     */
    private var loading = false

    /**
     * Base path of this feed, from the "url" argument; page requests append "?page=n" to it.
     */
    private var url = ""
    /**
     * Holds only the most recent subscription, which onDestroyView disposes.
     */
    var disposable: Disposable? = null
    /**
     * Both values are taken from the last response's pageMeta and stay as they were when a
     * response has none.
     */
    private var currentPage: Int = 0
    private var numPages: Int = 0

    /**
     * Lazy because requireContext only works once the fragment is attached; feedAdapter copies
     * this value when it is first built.
     */
    override val adsActivated: Boolean by lazy { !SystemUtils.isTablet(requireContext()) }

    /**
     * Builds a new AdInfo with the upper and lower slot targeting on every read.
     */
    override val adInfo: AdInfo
        get() = AdInfo(
            AdObject(
                "newsfeed_upper_b1",
                AdUtils.targetingAfB1,
                AdUtils.targetingAsB1
            ),
            AdObject(
                "newsfeed_lower_b2",
                AdUtils.targetingAfB2,
                AdUtils.targetingAsB2
            )
        )

    override val requestLower: Boolean
        get() = false

    private val additionalMenuAdapter = MenuAdapter()
    /**
     * Lazy and held by the fragment, so it outlives recreated views and keeps its rows across
     * them.
     */
    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter().apply {
            setClickListener(FeedClickListener(this@FeedFragment))
            setTeaserClickListener(FeedTeaserClickListener(this@FeedFragment))
            adsActivated = this@FeedFragment.adsActivated
            altAdInfo = this@FeedFragment.altAdInfo
        }
    }

    private val altAdInfo: AdInfo by lazy { AltAdInfo() }
    private lateinit var navController: NavController

    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for onCreateOptionsMenu to be called, which adds the search item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built fresh each time, while feedAdapter is reused, so setupFeedRecycler
        // only reattaches the existing adapter.
        _binding = FragmentFeedBinding.inflate(inflater)

        setupFeedRecycler()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!initialLoaded) {
            // Falls back to the root feed "/" when no "url" argument is given.
            url = arguments?.getString("url") ?:  "/"

            feedAdapter.url = url
            loadContent(url)
            initialLoaded = true
        }

        // A refresh empties the adapter and sets isFirstLoad again, so the first response is
        // handled like a fresh start, with tracking, menu and category rows.
        binding.srlFeed?.setOnRefreshListener {
            feedAdapter.clear()
            isFirstLoad = true
            loadContent(url)
        }
        // Stored for onTeaserClick and onUrlClick, which call navigate on it after the view
        // exists.
        navController = NavHostFragment.findNavController(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposable?.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        initSearch(searchView)

        val searchBar = searchView.findViewById<LinearLayout>(R.id.search_bar)
        // Animates the search bar's child views as the search view expands and collapses.
        searchBar.layoutTransition = LayoutTransition()

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initSearch(searchView: SearchView) {
        // The searchable info comes from the hosting activity's component, so the search view uses
        // that activity's search configuration.
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Starts with no cursor; onQueryTextChange later supplies one.
        val adapter = SearchAdapter(context, null, 0)
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView.suggestionsAdapter = adapter

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The authority and mode here must match the suggestion provider, and the same
                // authority string is queried in getRecentSuggestions.
                SearchRecentSuggestions(
                    activity,
                    "com.cyrolio.intouch.SuggestionProvider",
                    SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
                )
                    .saveRecentQuery(query, null)

                onQuerySubmit(query)

                // Returning false lets SearchView also run its default submit handling after the
                // navigation.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val cursor = getRecentSuggestions(newText)
                if (cursor != null) {
                    // changeCursor replaces and closes the previous cursor; a null result leaves
                    // the old suggestions showing.
                    searchView.suggestionsAdapter.changeCursor(cursor)
                }

                return true
            }
        })

        searchView.setOnSuggestionListener(
            SearchSuggestionListener(
                searchView,
                adapter
            )
        )
    }

    /**
     * Queries the recent-suggestions provider's query path, passing the typed text as the single
     * selection argument; returns null when the fragment has no activity.
     */
    fun getRecentSuggestions(query: String): Cursor? {
        val uriBuilder = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("com.cyrolio.intouch.SuggestionProvider")
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
        val selection = " ?"
        val selArgs = arrayOf(query)
        val uri = uriBuilder.build()

        return activity?.contentResolver?.query(
            uri,
            null,
            selection,
            selArgs,
            null
        )
    }

    private fun onQuerySubmit(query: String?) {
        // A null query leaves the screen unchanged.
        if (query == null) return

        val bundle = Bundle()
        bundle.putString("query", query)
        bundle.putString("title", query)

        // Single-top launching reuses the search results destination if it is already on top,
        // instead of stacking another copy.
        NavHostFragment.findNavController(this).navigate(
            R.id.nav_search_results,
            bundle,
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
        )
    }

    private fun setupFeedRecycler() {
        binding.recycler.apply {
            adapter = feedAdapter
            layoutManager = LinearLayoutManager(context)

            // The listener gets the fragment so it can reach its internal methods.
            addOnScrollListener(RecyclerScrollListener(this, this@FeedFragment))
        }
    }

    internal fun loadAdditional() {
        // Example: url "/" with currentPage 1 and numPages 3 requests "/?page=2"; once currentPage
        // equals numPages, nothing more is loaded.
        if(!loading && currentPage < numPages) {
            loadContent("$url?page=${currentPage + 1}")
        }
    }

    /**
     * The url parameter shadows the url field, so checks inside this method see the full request
     * path, including any page query.
     */
    private fun loadContent(url: String) {
        loading = true

        // No observeOn is applied, so the callback runs off the main thread; each adapter, view
        // and Toast change below is therefore posted to the main looper.
        disposable = composerService.getPageByUrl(url = url).subscribeOn(Schedulers.io())
            .subscribe ({ pageResponse, error ->
                pageResponse?.let {
                    // Rows are collected here in display order and handed to the adapter in one
                    // add call.
                    val modelList = ArrayList<FeedModel>()

                    // Tracking, the header menu and the path title are added only with the first
                    // response and after a refresh, not with later pages.
                    if(isFirstLoad){
                        // An empty tag is logged when the response has no IVW tag.
                        TrackingUtils.logIvwEventNews(it.metaData?.IVWTag ?: "")

                        // Without consent yet, the view is tracked only after hasConsented next
                        // notifies, and the observers are then removed so it is tracked once;
                        // observing needs the main thread, hence the post.
                        if (ConsentUtils.hasConsented.value != true) {
                            Handler(Looper.getMainLooper()).post {
                                ConsentUtils.hasConsented.observe(requireActivity()) { _ ->
                                    TrackingUtils.trackView(it.body?.headline)
                                    ConsentUtils.hasConsented.removeObservers(requireActivity())
                                }
                            }
                        }
                        else{
                            TrackingUtils.trackView(it.body?.headline)
                        }

                        // The header menu goes into the feed as a menu row and also fills
                        // additionalMenuAdapter.
                        it.header?.additionalMenu?.let { additionalMenu ->
                            modelList.add(FeedModel(
                                Constants.VIEW_TYPE_MENU,
                                additionalMenu.filterNotNull()
                            ))

                            // The menu adapter is updated on the main looper, since it belongs to
                            // the UI.
                            Handler(Looper.getMainLooper()).post {
                                additionalMenuAdapter.setItems(additionalMenu.filterNotNull())
                            }
                        }

                        // A category row is added only for nested pages: a path of two or more
                        // entries, such as a section under the home page, adds one row named after
                        // the last entry; a one-entry root path adds none.
                        it.body?.mainStructurePath?.let { body ->
                            if (body.size > 1) {
                                body.last()?.name?.let { name ->
                                    modelList.add(FeedModel(Constants.VIEW_TYPE_CATEGORY, null, name))
                                }
                            }
                        }
                    }

                    // Values that cannot be parsed as numbers by toInt make the callback throw, so
                    // the page counters are updated only from numeric fields.
                    it.pageMeta?.let { pageMeta ->
                        currentPage = pageMeta.page?.toInt() ?: currentPage
                        numPages = pageMeta.numPages?.toInt() ?: numPages
                    }

                    // Each paragraph may carry several kinds of content, and they are added in
                    // this order: child tags, line title, teaser group headline and teasers, then
                    // pageable teasers.
                    it.body?.paragraphs?.filterNotNull()?.forEach { p ->
                        p.childTagsTeaserGroup?.let { childTag ->
                            val teaserList = ArrayList<Teaser>()
                            // Null teasers are dropped.
                            childTag.teasers?.forEach { teaser ->
                                teaser?.let { t ->
                                    teaserList.add(t)
                                }
                            }

                            // teaserList is created per child tag group, so each row holds only
                            // its own group's teasers.
                            modelList.add(
                                FeedModel(
                                    Constants.VIEW_TYPE_CHILD_TAGS,
                                    null,
                                    null,
                                    teaserList
                                )
                            )
                        }

                        // Both a line title and a teaser group headline produce the same headline
                        // row type, with the text as the seventh argument.
                        p.horizontalLine?.lineTitle?.let { headline ->
                            modelList.add(
                                FeedModel(
                                    Constants.VIEW_TYPE_TEASER_GROUP_HEADLINE,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    headline
                                )
                            )
                        }

                        p.teaserGroup?.let { teaserGroup ->
                            teaserGroup.headline?.let { headline ->
                                modelList.add(
                                    FeedModel(
                                        Constants.VIEW_TYPE_TEASER_GROUP_HEADLINE,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        headline
                                    )
                                )
                            }

                            // Each teaser becomes its own feed row, unlike child tags, which share
                            // one row.
                            teaserGroup.teasers?.forEach { teaser ->
                                teaser?.let { t ->
                                    modelList.add(
                                        FeedModel(
                                            Constants.VIEW_TYPE_TEASER_FEED,
                                            null,
                                            null,
                                            null,
                                            null,
                                            t
                                        )
                                    )
                                }
                            }
                        }

                        // Teasers from a pageable group become ordinary feed rows, the same as a
                        // teaser group's teasers.
                        p.pageableTeaserGroup?.teasers?.forEach { teaser ->
                            teaser?.let { t ->
                                modelList.add(
                                    FeedModel(
                                        Constants.VIEW_TYPE_TEASER_FEED,
                                        null,
                                        null,
                                        null,
                                        null,
                                        t
                                    )
                                )
                            }
                        }
                    }

                    // Because url here is the request path, only the root feed's first request "/"
                    // gets the Taboola row; "/?page=2" does not, so later pages add no further ad
                    // rows.
                    if (url == "/" && adsActivated) {
                        modelList.add(FeedModel(Constants.VIEW_TYPE_AD_TABOOLA))
                    }

                    // feedAdapter.add is given the rows, which are put after any rows already
                    // loaded, so later pages extend the feed.
                    Handler(Looper.getMainLooper()).post {
                        feedAdapter.add(modelList)

                        // On tablets the first teaser is opened in the detail pane right away
                        if (isFirstLoad && context?.let { ctx -> SystemUtils.isTablet(ctx) } == true) {
                            // Posted to the recycler so layout has run; if the first teaser's
                            // holder is still not bound, the click is skipped.
                            _binding?.recycler?.post {
                                _binding?.recycler?.findViewHolderForAdapterPosition(feedAdapter.getFirstTeaserPosition())?.itemView?.performClick()
                            }
                        }

                        // Cleared only here, on the main looper, after the rows are added, so the
                        // tablet auto-open check above still sees the first-load value.
                        isFirstLoad = false
                    }
                }

                // An error shows only a Toast; rows already in the feed stay as they are.
                error?. let {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            context,
                            getString(R.string.error_cant_connect_to_server),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }

                // Runs after both success and error, so a failed request still allows new loads
                // and stops the refresh spinner (a view call, so on the main looper).
                loading = false
                // The binding may be gone by then, in which case nothing happens.
                Handler(Looper.getMainLooper()).post { _binding?.srlFeed?.isRefreshing = false }
            })
    }

    /**
     * Teasers without a url are ignored; the teaser is passed on as JSON so the detail screen gets
     * its data along with the url.
     */
    internal fun onTeaserClick(teaser: Teaser) {
        val url = teaser.url ?: return

        val gson = Gson()
        val json = gson.toJson(teaser)

        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("teaser", json)

        // On tablets the detail fragment replaces the content of detail_container next to the
        // feed, without a navigation step.
        if (SystemUtils.isTablet(requireContext())) {
            val detailFragment = DetailFragment().apply { arguments = bundle }

            parentFragmentManager.beginTransaction()
                .replace(R.id.detail_container, detailFragment)
                .commit()
        } else {
            navController.navigate(R.id.nav_detail, bundle)
        }
    }

    internal fun onUrlClick(url: String, target: String?) {
        // Only "_self" links stay in the app; any other target, including null, opens in the
        // external browser.
        if (target == "_self") {
            val bundle = Bundle()
            bundle.putString("url", url)

            // Tablets open only ".html" links in the detail pane; other in-app links still
            // navigate.
            if (SystemUtils.isTablet(requireContext()) && url.contains(".html")) {
                val detailFragment = DetailFragment().apply { arguments = bundle }

                parentFragmentManager.beginTransaction()
                    .replace(R.id.detail_container, detailFragment)
                    .commit()
            } else {
                // Example: "/sport/" opens another feed destination that loads that path through
                // its "url" argument, while "/a/story.html" opens the detail destination.
                val destination = if (url.contains(".html")) {
                    R.id.nav_detail
                } else {
                    R.id.nav_feed
                }

                navController.navigate(destination, bundle)
            }
        } else {
            WebViewUtils.openURLInBrowser(requireContext(), url)
        }
    }
}
