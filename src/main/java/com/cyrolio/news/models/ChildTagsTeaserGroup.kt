/*
 * Wraps a JSON list of Teaser objects; teasers is null when the key is absent.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class ChildTagsTeaserGroup(

	@field:SerializedName("teasers")
	val teasers: List<Teaser>? = null
)
