/*
 * Holds two coordinate pairs, x1/y1 and x2/y2, as nullable strings rather than numbers.
 */
package com.cyrolio.news.models

data class Square(
    val y1: String? = null,
    val x1: String? = null,
    val y2: String? = null,
    val x2: String? = null
)
