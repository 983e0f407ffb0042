/*
 * One article row: a type tag plus nullable, mutable slots for header, text, paragraph, vote, web
 * view or slider. Every slot starts null.
 */
package com.cyrolio.news.article

import android.webkit.WebView
import com.cyrolio.news.WrapContentViewPager
import com.cyrolio.news.models.HONResponse
import com.cyrolio.news.models.ParagraphsItem

data class Model(val type: Int) {
    var header: Header? = null
    var text: String? = null
    var paragraphsItem: ParagraphsItem? = null
    var voting: HONResponse? = null
    var webView: WebView? = null
    var slider: WrapContentViewPager? = null
}
