/*
 * Wraps a single optional form identifier, which is null when none is supplied.
 */
package com.cyrolio.news.models

data class WebForm (
    val jotFormId : String? = null
)
