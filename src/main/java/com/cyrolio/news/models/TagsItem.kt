/*
 * Holds a tag's name and url, both optional and null by default.
 */
package com.cyrolio.news.models

data class TagsItem(
    val name: String? = null,
    val url: String? = null
)
