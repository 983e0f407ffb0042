/*
 * Routes any navigation whose URL contains "wi/" followed by the shop id to the external browser
 * and cancels that load in the WebView. All other URLs, and null ones, load normally inside the
 * WebView.
 */
package com.cyrolio.news

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cyrolio.utils.WebViewUtils

class TipserWebClient(private val context: Context, private val shopId: String) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return shouldOpenBrowser(url)
    }

    /**
     * Both overloads share one check; this newer overload gets the URL from the request, and a
     * null request counts as no match.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return shouldOpenBrowser(request?.url?.toString())
    }

    private fun shouldOpenBrowser(url: String?) : Boolean {
        return if(url?.contains("wi/${shopId}") == true) {
            WebViewUtils.openURLInBrowser(context, url)
            // Returning true tells the WebView not to load the URL itself.
            true
        } else {
            false
        }
    }
}
