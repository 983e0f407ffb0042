/*
 * Pairs an optional question with an optional Reference; both default to null.
 */
package com.cyrolio.news.models

data class HotOrNot(
    val reference: Reference? = null,
    val question: String? = null
)
