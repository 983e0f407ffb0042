package com.cyrolio.utils.view

import android.content.Context
import android.webkit.WebView

/**
 * WebView for embeds, quizzes, shop widgets and pages: scripts and DOM storage on.
 */
class CustomWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "utf-8"
    }
}
