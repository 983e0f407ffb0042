/*
 * Pairs an optional gallery item list with an optional layout; list entries may also be null.
 */
package com.cyrolio.news.models

data class Slider(
    val galleryItems: List<GalleryItemsItem?>? = null,
    val layout: Layout? = null
)
