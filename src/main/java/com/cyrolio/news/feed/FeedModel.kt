/*
 * Describes one feed row: an Int type plus optional payload fields, each null unless given.
 */
package com.cyrolio.news.feed

import com.cyrolio.news.models.MenuItem
import com.cyrolio.news.models.Teaser
import com.cyrolio.news.models.TeaserGroup

data class FeedModel(
    val type: Int,
    val menu: List<MenuItem>? = null,
    val category: String? = null,
    val childTags: List<Teaser>? = null,
    val teaserGroup: TeaserGroup? = null,
    val teaser: Teaser? = null,
    val text: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these adapters.
     */
    var menuAdapter: MenuAdapter? = null
    var childTagsAdapter: TeaserAdapter? = null
    var teaserAdapter: TeaserAdapter? = null
}
