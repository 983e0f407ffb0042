/*
 * Holds an image description as plain text and HTML, both optional.
 */
package com.cyrolio.news.models

data class ImageDescription(
    val plain: String? = null,
    val html: String? = null
)
