/*
 * Holds one menu entry's optional properties, each null when not supplied.
 */
package com.cyrolio.news.models

data class MenuItem(
    val teaserGroup: TeaserGroup? = null,
    val name: String? = null,
    val icon: Icon? = null,
    val isActive: Boolean? = null,
    val url: String? = null,
    val target: String? = null
)
