/*
 * Sets an authId cookie in the page shown by a WebView through JavaScript, and does nothing below
 * KitKat or for a null id.
 */
package com.lorrefen.gdpr_cmplibrary

import android.os.Build
import android.webkit.WebView
import org.json.JSONObject

object WebViewUtils {

    @JvmStatic
    fun setAuthId(authId: String?, webView: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && authId != null) {
            // Escape the value so it cannot leave the JavaScript string literal
            val quoted = JSONObject.quote(authId)
            // quote wraps the text in double quotes and escapes it, and the outer quotes are then
            // stripped. For example, a"b is quoted as "a\"b" and kept as a\"b.
            val escapedAuthId = quoted.substring(1, quoted.length - 1)
            val js = """
                        document.cookie = "authId=$escapedAuthId";
                    """.trimIndent()

            webView.evaluateJavascript(js, null)
        }
    }

}
