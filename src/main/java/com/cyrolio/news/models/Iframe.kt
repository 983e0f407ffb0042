/*
 * Holds an optional url, placeholder, width and height, each defaulting to null.
 */
package com.cyrolio.news.models

data class Iframe(
    val width: Int? = null,
    val placeholder: String? = null,
    val url: String? = null,
    val height: Int? = null
)
