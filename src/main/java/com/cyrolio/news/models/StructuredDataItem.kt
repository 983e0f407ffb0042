/*
 * Wraps a single value of any type, or null, compared by value.
 */
package com.cyrolio.news.models

data class StructuredDataItem(val any: Any? = null)
