/*
 * Groups optional square, portrait and landscape crops; any shape missing from the JSON stays
 * null.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class Croppings(

	@field:SerializedName("square")
	val square: Square? = null,

	@field:SerializedName("portrait")
	val portrait: Portrait? = null,

	@field:SerializedName("landscape")
	val landscape: Landscape? = null
)
