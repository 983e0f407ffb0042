/*
 * Groups a nullable list of teasers under a type, headline and introduction.
 */
package com.cyrolio.news.models

data class TeaserGroup(
    val teaserGroupType: String? = null,
    val teasers: List<Teaser>?= null,
    val headline: String? = null,
    val introductionText: String? = null
)
