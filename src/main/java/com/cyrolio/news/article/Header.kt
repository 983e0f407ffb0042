/*
 * Holds an article header's optional display fields; the author is a Teaser.
 */
package com.cyrolio.news.article

import com.cyrolio.news.models.Teaser

data class Header(
        var roofline: String? = null,
        var headline: String? = null,
        var introductionText: String? = null,
        var displayDate: String? = null,
        var author: Teaser? = null
)
