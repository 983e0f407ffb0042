/*
 * Holds two corner points as nullable strings, all defaulting to null.
 */
package com.cyrolio.news.models

data class Portrait(
    val y1: String? = null,
    val x1: String? = null,
    val y2: String? = null,
    val x2: String? = null
)
