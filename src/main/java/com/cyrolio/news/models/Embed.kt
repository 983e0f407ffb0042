/*
 * Holds an embed's type, raw string and optional Amazon object, each null when absent.
 */
package com.cyrolio.news.models

import com.google.gson.annotations.SerializedName

data class Embed(

	@field:SerializedName("embedType")
	val embedType: String? = null,

	@field:SerializedName("raw")
	val raw: String? = null,

	@field:SerializedName("amazon")
	val amazon: Amazon? = null
)
