/*
 * Builds and attaches WebViews and HTML wrappers for embedded content, and opens links in a Custom
 * Tab. setWebView and setVideoWebView each create a view, give it a client and add it to the
 * passed container, returning it so the caller can load content. getVideoSnippet turns
 * caller-supplied player markup into a full page sized from SystemUtils.getScreenWidth, filling
 * consent values from ConsentUtils. The Pinterest and Facebook wrappers are constant page
 * templates with a #RAW# marker in the body.
 */
package com.cyrolio.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import com.cyrolio.utils.view.CustomWebView
import com.cyrolio.utils.view.CustomWebViewClient
import com.cyrolio.utils.view.VideoWebView
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

class WebViewUtils {

    companion object {

        /**
         * Centers its content with no margins on a white background and loads Pinterest's pinit.js
         * asynchronously; the protocol-relative src takes the scheme of the base URL the page is
         * loaded with.
         */
        const val htmlSnippetPinterest = "<html><head><style>body, div, float-center { overflow: hidden; text-align:center; margin: 0px; padding: 0px; background-color:#FFFFFF;}</style></head><body><div class=\"float-center\">#RAW#</div><script async defer src=\"//assets.pinterest.com/js/pinit.js\"></script></body></html>"

        /**
         * Fixes the viewport to the device width at scale 1.0, then injects the Facebook JS SDK
         * script once, skipping it if an element with that id already exists.
         */
        const val htmlSnippetFacebook = "<html><head><meta name=\"viewport\" id=\"metaViewport\" content=\"target-densitydpi=device-dpi, width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes\" /></head><body>" +
                "<div id=\"fb-root\" ></div>" +
                "<script>(function(d, s, id) {" +
                "var js, fjs = d.getElementsByTagName(s)[0];" +
                "if (d.getElementById(id)) return;" +
                "js = d.createElement(s); js.id = id;" +
                "js.src = \"//connect.facebook.net/de_DE/sdk.js#xfbml=1&version=v2.8\";" +
                "fjs.parentNode.insertBefore(js, fjs);" +
                "}(document, 'script', 'facebook-jssdk'));</script>" +
                "#RAW#" +
                "</body></html>"

        /**
         * Page background used in the style block of getVideoSnippet.
         */
        private const val BACKGROUND_COLOR = "#FFFFFF"

        fun openURLInBrowser(context: Context, url: String) {
            // Posting to the main looper lets callers on any thread use this; the tab opens later,
            // after this call has returned.
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                val customTabsIntent = CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setShowTitle(true)
                        .build()

                CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent)

                // WebViewFallback is passed as the fallback the helper uses when no Custom Tabs
                // provider can open the URL.
                CustomTabsHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), WebViewFallback())
            }
            mainHandler.post(myRunnable)
        }

        fun setWebView(view: ViewGroup, grantedUrlOnUrlChange: String? = null): WebView {
            val context = view.context
            val webView = CustomWebView(context)
            // The client gets both the new view and the optional granted URL, which defaults to
            // null when the caller passes none.
            webView.webViewClient = CustomWebViewClient(webView, grantedUrlOnUrlChange)
            view.addView(webView)
            return webView
        }

        fun setVideoWebView(view: FrameLayout): WebView {
            val context = view.context
            val webView = VideoWebView(context)

            // Every navigation is handed to the system as an ACTION_VIEW intent and true is
            // returned, so the video view itself never leaves its loaded page.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                ): Boolean {
                    // A null request starts nothing but still returns true, so the navigation is
                    // dropped.
                    if (request != null) {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        context?.startActivity(intent)
                    }
                    return true
                }

                // Older API levels call only this string overload and API 24 and above call the
                // request-based one, so both are overridden with the same behavior.
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context?.startActivity(intent)
                    }
                    return true
                }
            }

            view.addView(webView)

            // The chrome client is set after the view is attached, with both constructor arguments
            // null.
            webView.webChromeClient = VideoWebView.ChromeClient(null, null)
            return webView
        }

        fun getVideoSnippet(context: Context, value: String, isIvwEnabled: Boolean): String {

            // Every "></div>" in the input gains the data-bdu attributes; if none is present, no
            // attributes are added. The placeholders are inserted first and replaced after, so any
            // ##IFA## or ##CONSENTSTRING## already in the input is replaced as well.
            val videoSnippet = value
                    .replace("></div>", " data-bdu-preventfloating=\"true\" data-bdu-ifa=\"##IFA##\" data-bdu-consentstring=\"##CONSENTSTRING##\" data-bdu-appstoreid=\"com.cyrolio.intouch\" data-bdu-appstoreurl=\"https://play.google.com/store/apps/details?id=com.cyrolio.intouch\" data-bdu-appplatform=\"android\"></div>")
                    .replace("##IFA##", ConsentUtils.aaid)
                    .replace("##CONSENTSTRING##", ConsentUtils.consentString())

            // Without a context-independent source, this is the cached width for the current
            // orientation and is used for both viewport dimensions.
            val screenWidth = SystemUtils.getScreenWidth(context)

            // The viewport height uses integer division before scaling: a width of 1080 gives 1080
            // / 16 = 67, times 9 = 603 px, not 607.5.
            return  "<html>" +
                    "<head>" +
                    "<meta name=\"viewport\" content=\"target-densitydpi=low-dpi, width=${screenWidth}px, user-scalable=no, height=" +
                    "${screenWidth / 16 * 9}px, initial-scale=1.0\" />" +
                    "<style>body, div { overflow: hidden; margin: 0px; padding: 0px; background-color:$BACKGROUND_COLOR;}</style>" +
                    "</head>" +
                    "<body>" +
                    "<script data-bdu=\"bdu\" defer src=\"https://cdn.xceler8.io/video-player/player.js\"></script>" +
                    videoSnippet +
                    "</body>" +
                    "</html>"
        }
    }
}
