/*
 * Holds x1, y1, x2 and y2 values as nullable strings.
 */
package com.cyrolio.news.models

data class Landscape(
    val y1: String? = null,
    val x1: String? = null,
    val y2: String? = null,
    val x2: String? = null
)
