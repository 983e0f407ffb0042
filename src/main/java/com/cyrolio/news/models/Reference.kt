/*
 * Pairs an asset id with its asset type; either may be null.
 */
package com.cyrolio.news.models

data class Reference(

	val assetId: String? = null,
	val assetType: String? = null
)
