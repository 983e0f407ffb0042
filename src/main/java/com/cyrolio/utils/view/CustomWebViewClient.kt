/*
 * Routes a WebView's navigation. With isExternal true, every link the page tries to follow is
 * handed to another app through an ACTION_VIEW intent instead of loading in place. Page start and
 * finish are reported to onAction. After the first finished load sets loadingDone, any page start
 * for a URL other than grantedURL stops the view and opens grantedURL in an external browser.
 */
package com.cyrolio.utils.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

class CustomWebViewClient(
    private val webView: CustomWebView,
    private val grantedURL: String? = null,
    private val isExternal: Boolean = true,
    val onAction: ((CustomWebViewClient.WebViewAction) -> Unit)? = null
) : WebViewClient() {

    /**
     * Set by onPageFinished and never cleared, so the redirect in checkIsExternalUrl only applies
     * after the first page has finished loading.
     */
    private var loadingDone = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        url?.let {
            // Runs before STARTED is reported, so listeners still get the start event after a
            // redirect out has stopped loading.
            checkIsExternalUrl(url)
        }

        onAction?.invoke(WebViewAction.STARTED)

        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        loadingDone = true
        onAction?.invoke(WebViewAction.FINISHED)

        super.onPageFinished(view, url)
    }

    /**
     * Used from API 24, and the String overload serves older devices. Returning true tells the
     * WebView not to load the link itself, so with isExternal every link leaves the view, even
     * when no app takes the intent.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (isExternal) {
            request?.let {
                val intent = Intent(Intent.ACTION_VIEW, it.url)
                try {
                    view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles the link, so it is not opened.
                }
            }
        }

        return isExternal
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (isExternal) {
            url?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                try {
                    view?.context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles the link, so it is not opened.
                }
            }

        }

        return isExternal
    }

    private fun checkIsExternalUrl(url: String): Boolean {
        // Example: after the first load, with grantedURL "a", a start for "b" opens "a"
        // externally. A start for "a" itself, or any start before loadingDone, stays in place.
        if (loadingDone && grantedURL != null && grantedURL != url) {
            // The url can be handled by the external browser
            startExternalBrowser(grantedURL)
            return true
        }

        return false
    }

    private fun startExternalBrowser(url: String?) {
        // Stops the page and turns off scripts in this view before the browser takes over.
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false

        // Setting the referer header
        val headers: MutableMap<String, String?> = HashMap()
        // The Referer value is the same URL being opened, and Browser.EXTRA_HEADERS carries it as
        // a Bundle mapping header name to value.
        headers["Referer"] = url

        val extras = Bundle()
        for (key in headers.keys) {
            extras.putString(key, headers[key])
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra(Browser.EXTRA_HEADERS, extras)

        // Unlike the shouldOverrideUrlLoading paths, this call does not catch
        // ActivityNotFoundException.
        webView.context.startActivity(intent)
    }


    enum class WebViewAction {
        STARTED, FINISHED, ERROR
    }

}
