/*
 * Holds an optional heading, anchor, text and break-before flag, all nullable.
 */
package com.cyrolio.news.models

data class Interline(
    val breakBefore: Boolean? = null,
    val heading: String? = null,
    val anchor: String? = null,
    val text: String? = null
)
