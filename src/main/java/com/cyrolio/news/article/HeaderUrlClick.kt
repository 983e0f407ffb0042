/*
 * Forwards a clicked URL to any adapter listener, with false.
 */
package com.cyrolio.news.article

class HeaderUrlClick(private val adapter: ArticleAdapter) : (String) -> Unit {
    override fun invoke(url: String) {
        adapter.onUrlClickListener?.invoke(url, false)
    }

}
