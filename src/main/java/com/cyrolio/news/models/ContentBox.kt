/*
 * Maps a JSON content box to three nullable strings, each null when its key is missing.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class ContentBox(

	@field:SerializedName("contentBoxType")
	val contentBoxType: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("content")
	val content: String? = null
)
