/*
 * Wraps one optional image URL, defaulting to null, and is held by Amazon.image.
 */
package com.cyrolio.news.models

data class AmazonImage(
    val url: String? = null
)
