/*
 * Pairs an optional title with a list of ItemsItem entries, which may be null.
 */
package com.cyrolio.news.models

data class TableOfContents(
    val title: String? = null,
    val items: List<ItemsItem?>? = null
)
