/*
 * Holds one content string that is empty by default, never null.
 */
package com.cyrolio.news.models

data class BodyItemItem(
	val content: String = ""
)
