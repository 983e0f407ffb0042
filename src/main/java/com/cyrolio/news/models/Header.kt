/*
 * Holds the header's three optional MenuItem lists, menu, additionalMenu and menuChannels, each
 * null when absent.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class Header(

	@field:SerializedName("additionalMenu")
	val additionalMenu: List<MenuItem>? = null,

	@field:SerializedName("menu")
	val menu: List<MenuItem>? = null,

	@field:SerializedName("menuChannels")
	val menuChannels: List<MenuItem>? = null
)
