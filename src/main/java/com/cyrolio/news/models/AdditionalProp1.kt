/*
 * Holds one optional value of any type, defaulting to null.
 */
package com.cyrolio.news.models

data class AdditionalProp1(
    val any: Any? = null
)
