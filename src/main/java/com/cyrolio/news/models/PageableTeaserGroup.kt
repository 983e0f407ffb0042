/*
 * Pairs a group type with a teaser list; the list and each of its entries may be null.
 */
package com.cyrolio.news.models

data class PageableTeaserGroup(
    val teaserGroupType: String? = null,
    val teasers: List<Teaser?>? = null
)
