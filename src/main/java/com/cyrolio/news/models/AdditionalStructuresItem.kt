/*
 * Pairs an optional name with an optional URL, both defaulting to null.
 */
package com.cyrolio.news.models

data class AdditionalStructuresItem(
    val name: String? = null,
    val url: String? = null
)
