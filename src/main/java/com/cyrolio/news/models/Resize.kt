/*
 * Carries resize settings as mode and gravity strings plus integer width and height, all nullable.
 */
package com.cyrolio.news.models

data class Resize(

	val mode: String? = null,
	val gravity: String? = null,
	val width: Int? = null,
	val height: Int? = null
)
