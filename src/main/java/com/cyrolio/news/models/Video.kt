/*
 * Holds video embed data; every property is optional and defaults to null.
 */
package com.cyrolio.news.models

data class Video (
    val layout   : Layout? = null,
    val html     : String? = null,
    val id       : String? = null,
    val autoPlay : Boolean? = null,
    val title    : String? = null
)
