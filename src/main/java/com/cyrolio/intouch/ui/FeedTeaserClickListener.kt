/*
 * Function object forwarding each clicked teaser unchanged to FeedFragment.onTeaserClick.
 */
package com.cyrolio.intouch.ui

import com.cyrolio.news.models.Teaser

class FeedTeaserClickListener(private val fragment: FeedFragment) : (Teaser) -> Unit {
    override fun invoke(teaser: Teaser) {
        fragment.onTeaserClick(teaser)
    }
}
