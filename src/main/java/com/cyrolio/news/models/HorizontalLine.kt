/*
 * Holds one optional line title, which defaults to null.
 */
package com.cyrolio.news.models

data class HorizontalLine(
    val lineTitle: String? = null
)
