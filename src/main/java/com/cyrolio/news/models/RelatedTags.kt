/*
 * Groups a nullable title with a nullable list of TagsItem entries.
 */
package com.cyrolio.news.models

data class RelatedTags(

	val title: String? = null,
	val tags: List<TagsItem>? = null
)
