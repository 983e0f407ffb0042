/*
 * Holds an optional author and quote text, both defaulting to null.
 */
package com.cyrolio.news.models

data class Quote(

	val author: String? = null,
	val text: String? = null
)
