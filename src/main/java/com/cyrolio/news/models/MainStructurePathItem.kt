/*
 * Pairs an optional name with a URL; both default to null.
 */
package com.cyrolio.news.models

data class MainStructurePathItem(

    val name: String? = null,
    val url: String? = null
)
