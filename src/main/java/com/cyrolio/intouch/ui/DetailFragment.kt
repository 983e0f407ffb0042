/*
 * Shows one article's detail screen. onViewCreated reads a "url" and a JSON "teaser" argument,
 * takes the favorite state from the teaser, then requests the page through composerService on an
 * io scheduler. handleResponse turns the response into an ordered list of adapter models and hands
 * it to the adapter on the main thread. Links inside the article go through openUrlClicks, which
 * sends relative article paths to another detail screen, other relative paths to the feed, and
 * absolute URLs outside the app. The options menu flips the favorite stored through SharedPrefs
 * and shares the canonical URL kept from the last response.
 */
package com.cyrolio.intouch.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrolio.intouch.MainActivity
import com.cyrolio.intouch.R
import com.cyrolio.intouch.TrackingUtils
import com.cyrolio.intouch.VerticalSpaceItemDecoration
import com.cyrolio.intouch.databinding.FragmentDetailBinding
import com.cyrolio.news.Constants
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.SharedPrefs
import com.cyrolio.news.api.ComposerService
import com.cyrolio.news.article.ArticleAdapter
import com.cyrolio.news.article.Header
import com.cyrolio.news.article.Model
import com.cyrolio.news.models.Response
import com.cyrolio.news.models.Teaser
import com.cyrolio.news.toDp
import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdObject
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.SystemUtils
import com.cyrolio.utils.WebViewUtils
import com.cyrolio.utils.view.CustomWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DetailFragment : BaseFragment<FragmentDetailBinding>() {

    @Inject
    lateinit var composerService: ComposerService
    /**
     * Created with the fragment rather than the view, so it outlives view recreation: it is
     * detached in `onDestroyView` and reattached in `onCreateView`.
     */
    private val articleAdapter = ArticleAdapter()

    /**
     * Holds the page request started in onViewCreated; onDestroyView disposes it so handleResponse
     * is not called after the view is gone.
     */
    var disposable: Disposable? = null
    /**
     * Parsed from the "teaser" argument; it stays null when that argument is missing, and then
     * toggleFavorite changes nothing.
     */
    private var teaserSelf: Teaser? = null
    /**
     * The canonical URL from the last response, not the argument URL; share reads it.
     */
    private var url: String? = null
    /**
     * Set from FavoriteState in onViewCreated and flipped by toggleFavorite; it decides which menu
     * icon is shown.
     */
    private var isFavorite = false

    /**
     * When true, onViewCreated loads the page into a web view instead of requesting it from
     * composerService.
     */
    private var testWebView = false

    override val requestLower: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the safe call gives null, null == false is false, and no menu is
        // shown; with arguments but no "settings" key, getBoolean returns false and the menu is
        // shown.
        if (arguments?.getBoolean("settings") == false) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The icon is picked again each time the menu is prepared, so it matches the state read in
        // onViewCreated.
        menu.findItem(R.id.action_favorite)?.let {
            if (isFavorite) {
                it.icon = AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_save_on
                )
            } else {
                it.icon =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_save
                    )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> {
                // Toggling runs before the icon is chosen so the icon shows the new state; with no
                // teaser the state and icon stay as they were.
                toggleFavorite()
                if (isFavorite) {
                    item.icon = AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_save_on
                    )
                } else {
                    item.icon =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_save
                        )
                }
            }
            R.id.action_share -> {
                share()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDetailBinding.inflate(inflater)
        binding.recycler.also {
            it.adapter = articleAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            val space = 32.toDp(it.context)
            val itemDecoration = VerticalSpaceItemDecoration(space)
            it.addItemDecoration(itemDecoration)

        }
        // Both listeners are set again on every view creation, so clicks always reach this
        // fragment's openUrlClicks and openFeed.
        articleAdapter.setUrlClickListener { url, external -> openUrlClicks(url, external) }
        articleAdapter.setTagClickListener {
            openFeed(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits for the first draw so it starts once the layout has been
        // measured.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        val url = arguments?.getString("url")
        val teaserJson = arguments?.getString("teaser")
        // The TypeToken gives Gson the Teaser type; a null teaserJson gives a null teaserSelf.
        val type = object : TypeToken<Teaser>() {}.type
        teaserSelf = Gson().fromJson(teaserJson, type)
        teaserSelf?.let {
            isFavorite = FavoriteState.isFavorite(it)
        }

        url?.let { url ->
            if (testWebView) {
                testWebView(url)
            } else {
                // The two-argument subscribe receives either a response or a throwable, and
                // handleResponse handles both.
                disposable = composerService.getPageByUrl(url = url).subscribeOn(Schedulers.io())
                    .subscribe(::handleResponse)
            }
        }
    }

    /**
     * Fixed ad unit names for the upper and lower banners, paired with the B1 and B2 targeting
     * values.
     */
    override val adInfo: AdInfo get() {
        return AdInfo(
            bannerTop = AdObject(
                "article_detail_upper_b1",
                targetingAf = AdUtils.targetingAfB1,
                targetingAs = AdUtils.targetingAsB1,
            ),
            bannerBottom = AdObject(
                "article_detail_lower_b2",
                targetingAf = AdUtils.targetingAfB2,
                targetingAs = AdUtils.targetingAsB2,
            )
        )
    }

    private fun testWebView(url: String) {
        val webView = CustomWebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the page's header and footer
                    val js =
                        "(function() {try { document.getElementsByClassName('bx-header')[0].style.display='none' } catch(e) {}" +
                                "try { document.getElementsByClassName('bx-footer')[0].style.display='none' } catch(e) {}})()"
                    evaluateJavascript(js) { }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    return if (url != null) {
                        // Trace: a stage URL containing ".html" returns false and loads in this
                        // web view, a stage URL without it opens the feed, and any other host
                        // opens in the browser.
                        return if (url.contains("${ComposerService.brand}.stage")) {
                            if (url.contains(".html")) {
                                false
                            } else {
                                openFeed(url)
                                true
                            }
                        } else {
                            WebViewUtils
                                .openURLInBrowser(this@DetailFragment.context!!, url)
                            true
                        }
                    } else {
                        false
                    }
                }
            }
            // The argument is appended as a path to the prod host, so it is expected to begin with
            // "/".
            loadUrl("https://${ComposerService.brand}.prod.composer.example$url")
        }
        // The web view is registered with the activity here and cleared again in onDestroyView.
        binding.webView.addView(webView)
        (activity as MainActivity).setWebView(webView)
    }

    override fun onDestroyView() {
        (activity as MainActivity).setWebView(null)
        disposable?.dispose()
        // Detaches the adapter, which lives as long as the fragment, from the recycler that
        // belongs to the destroyed view.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    private fun handleResponse(response: Response?, throwable: Throwable?) {
        response?.let {
            // An empty string is passed when the response has no tag.
            TrackingUtils.logIvwEventNews(response.metaData?.IVWTag ?: "")
            TrackingUtils.trackArticle(response.body?.headline)
            // A null canonical URL leaves share with nothing to do.
            url = it.metaData?.canonical

            // Fixed order: header model first, then the top ad, then the paragraphs, then the bottom
            // ad only when a paragraph list exists, and the Taboola row always last.
            val models = arrayListOf<Model>()
            models.add(Model(Constants.VIEW_TYPE_HEADER).apply {
                header = Header(
                    it.body?.roofline,
                    it.body?.headline,
                    it.body?.introductionText,
                    it.body?.displayDate,
                    it.body?.author
                )
            })

            models.add(Model(Constants.VIEW_TYPE_AD_TOP))

            // mapNotNull drops null items and items with no viewType. Example: five paragraphs
            // with one missing viewType give header, top ad, four paragraphs, bottom ad and
            // Taboola, eight models in all; with no paragraph list there are three.
            it.body?.paragraphs?.let { paragraphs ->
                models.addAll(paragraphs.mapNotNull { item ->
                    item?.viewType?.let { viewType ->
                        Model(viewType).apply {
                            paragraphsItem = item
                        }
                    }
                })

                models.add(Model(Constants.VIEW_TYPE_AD_BOTTOM))
            }

            models.add(Model(Constants.VIEW_TYPE_AD_TABOOLA))

            // The callback runs off the main thread, so the new list and the adapter refresh are
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                articleAdapter.setItems(models)
                articleAdapter.notifyDataSetChanged()
            }
        }

        throwable?.let {
            // Errors are only logged; the adapter keeps whatever list it already had.
            Log.d("composer", it.toString())
        }
    }

    private fun openUrlClicks(url: String, openExternal: Boolean) {
        if (url.startsWith("/")) {
            if (url.contains(".html") || url == "/datenschutz") {
                val bundle = bundleOf("url" to url)
                // On tablets a new DetailFragment replaces this one in its own container id; on
                // phones the navigation graph goes to nav_detail with the same bundle.
                if (SystemUtils.isTablet(requireContext())) {
                    val ft = parentFragmentManager.beginTransaction()
                    val fragment = DetailFragment()
                    fragment.arguments = bundle
                    ft.replace(id, fragment).commit()
                } else {
                    NavHostFragment.findNavController(this).navigate(R.id.nav_detail, bundle)
                }
            } else {
                openFeed(url)
            }
        } else {
            // openExternal sends an ACTION_VIEW intent to whatever app handles the URI; otherwise
            // WebViewUtils opens it.
            if (openExternal) {
                val webpage: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)
            } else {
                WebViewUtils.openURLInBrowser(requireContext(), url)
            }
        }
    }

    /**
     * Passes the path under the key "url" to the feed destination; tag clicks, relative
     * non-article links and stage links in the web view all come here.
     */
    fun openFeed(url: String) {
        val bundle = bundleOf("url" to url)
        NavHostFragment.findNavController(this).navigate(R.id.nav_feed, bundle)
    }

    private fun toggleFavorite() {
        // Without a teaser nothing is stored and isFavorite stays unchanged.
        teaserSelf?.let { teaser ->
            if (!isFavorite) {
                SharedPrefs.addFavorite(requireActivity(), teaser = teaser)
                isFavorite = true
            } else {
                SharedPrefs.removeFavorite(requireActivity(), teaser = teaser)
                isFavorite = false
            }
        }
    }

    private fun share() {
        // url is null until a response with a canonical URL has arrived, so sharing before that
        // does nothing.
        url?.let { url ->
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            // The chooser lets the user pick the target app each time, even if a default is set.
            val shareIntent = Intent.createChooser(sendIntent, "Teilen")
            startActivity(shareIntent)
        }
    }

}
