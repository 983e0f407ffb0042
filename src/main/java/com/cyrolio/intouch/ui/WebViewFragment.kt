/*
 * Hosts a CustomWebView inside the FrameLayout inflated from fragment_webview and loads the "url"
 * argument into it.
 */
package com.cyrolio.intouch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.cyrolio.intouch.R
import com.cyrolio.news.inflate
import com.cyrolio.utils.view.CustomWebView

class WebViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null container no view is created, and onViewCreated is not called.
        return container?.inflate(R.layout.fragment_webview)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The cast requires the layout root to be a FrameLayout; without a url argument the web
        // view stays blank.
        val webView = CustomWebView(requireContext())
        (view as FrameLayout).addView(webView)

        arguments?.getString("url")?.let { url ->
            webView.loadUrl(url)
        }
    }
}
