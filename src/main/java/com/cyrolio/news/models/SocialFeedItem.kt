/*
 * Wraps a single untyped value, named any, that defaults to null.
 */
package com.cyrolio.news.models

data class SocialFeedItem(
    val any: Any? = null
)
