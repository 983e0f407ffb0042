/*
 * Builds Tipser HTML pages from bundled asset templates and loads them into a CustomWebView. The
 * templates are read from assets, and three placeholders are filled from string resources and the
 * given id. Product pages are made by inserting one tag per integration id right after the
 * template's body split point.
 */
package com.cyrolio.news

import android.content.Context

import com.cyrolio.utils.view.CustomWebView

import java.io.FileNotFoundException
import java.io.InputStream

class Tipser {
    companion object {

        fun load(webView: CustomWebView, html: String) {
            // Loading under a fixed base URL lets relative references and scripts in the HTML
            // resolve against that origin.
            webView.loadDataWithBaseURL("https://www.publisher.example/", html, "text/html", "utf-8", null)
        }

        fun getStore(context: Context): String = getHtml(context, "tipser_store.html", "")

        fun getProductsHtml(context: Context, integrationIds: List<String>) : String{
            // If the asset is missing, getHtml returns "", which splits into one part, so the
            // method returns "". For ids ["a", "b"], the result is part 0, then two compact
            // product tags, then part 1. The "<body>" delimiter itself is dropped by split.
            val productHtmlParts = getHtml(context, "tipser_product.html").split("<body>")
            if(productHtmlParts.size > 1) {
                var productsHtml = productHtmlParts.get(0)
                integrationIds.forEach {
                    productsHtml += "<p data-tipser-pid=\"${it}\" data-tipser-view=\"compact\" />"
                }
                productsHtml += productHtmlParts.get(1)
                return productsHtml
            }
            return ""
        }

        fun getHtml(context: Context, fileName: String, id: String = ""): String {
            return try {

                val inputStream: InputStream = context.assets.open(fileName)

                // The whole asset is read into a buffer sized from available().
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)

                inputStream.read(buffer)
                inputStream.close()

                val html = String(buffer, Charsets.UTF_8)
                val shopId = context.getString(R.string.tipser_shop_id)
                val color = context.getString(R.string.tipser_color)

                // fill in product id, shop id and color
                html.replace("\$P_ID", id)
                    .replace("\$SHOP_ID", shopId)
                    .replace("\$COLOR", color, false)
            } catch (ex: FileNotFoundException) {
                ""
            }
        }
    }
}
