/*
 * Pairs optional link text with its href; both default to null.
 */
package com.cyrolio.news.models

data class ItemsItem(

    val text: String? = null,
    val href: String? = null
)
