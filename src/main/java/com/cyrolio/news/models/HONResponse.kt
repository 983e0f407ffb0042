/*
 * Holds yes and no integer counts, each zero unless set.
 */
package com.cyrolio.news.models

data class HONResponse(
    val yes: Int = 0,
    val no: Int = 0
)
