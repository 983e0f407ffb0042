/*
 * Holds four crop coordinates as nullable strings, so callers must parse them before doing
 * arithmetic.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class Crop(

	@field:SerializedName("y1")
	val y1: String? = null,

	@field:SerializedName("x1")
	val x1: String? = null,

	@field:SerializedName("y2")
	val y2: String? = null,

	@field:SerializedName("x2")
	val x2: String? = null
)
