/*
 * Models one gallery entry as a paragraphType string plus nullable image, embed, video, teaser and
 * paragraph-list slots, with nothing enforcing which ones are filled.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class GalleryItemsItem(

	@field:SerializedName("paragraphType")
	val paragraphType: String? = null,

	@field:SerializedName("image")
	val image: Image? = null,

	@field:SerializedName("embed")
	val embed: Embed? = null,

	@field:SerializedName("video")
	val video: Video? = null,

	@field:SerializedName("paragraphs")
	val paragraphs: List<ParagraphsItem>? = null,

	@field:SerializedName("teaser")
	val teaser: Teaser? = null
)
