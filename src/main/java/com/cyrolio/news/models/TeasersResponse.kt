/*
 * Holds a list of teaser results, with offset, limit, total and took defaulting to zero.
 */
package com.cyrolio.news.models

data class TeasersResponse (
    val offset: Int = 0,
    val limit: Int = 0,
    val total: Int = 0,
    val results: List<Teaser>? = null,
    val took: Int = 0
)
