/*
 * Holds two nullable integer offsets read from the yOffset and xOffset keys.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class FocalPoint(

	@field:SerializedName("yOffset")
	val yOffset: Int? = null,

	@field:SerializedName("xOffset")
	val xOffset: Int? = null
)
