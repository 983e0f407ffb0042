/*
 * Wraps a single optional size string, which defaults to null.
 */
package com.cyrolio.news.models

data class Layout(
    val size: String? = null
)
