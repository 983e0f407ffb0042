/*
 * Pairs a social type label with a url; either may be null.
 */
package com.cyrolio.news.models

data class SocialStripItem(
    val socialType: String? = null,
    val url: String? = null
)
