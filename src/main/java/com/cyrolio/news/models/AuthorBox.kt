/*
 * Holds the details of an author box as nullable properties that all default to null, so an
 * instance can be built from any subset of values.
 */
package com.cyrolio.news.models

/**
 * As a data class, it compares equal to another instance only when every field matches, and copy
 * can change single fields while keeping the others.
 */
data class AuthorBox(
	val nofollow: Boolean? = null,
	val imageId: String? = null,
	val textLong: String? = null,
	val trackingPixel: String? = null,
	val jobTitle: String? = null,
	val categoryName: String? = null,
	val url: String? = null,
	val seoName: String? = null,
	val target: String? = null,
	val assetType: String? = null,
	val overlayImageUrl: String? = null,
	val articleType: String? = null,
	val assetId: String? = null,
	val textShort: String? = null,
	val hideAdvertorial: Boolean? = null,
	val rel: String? = null,
	val categoryUrl: String? = null,
	val croppings: Croppings? = null,
	val mimetype: String? = null,
	val titleShort: String? = null,
	val titleLong: String? = null,
	val roofline: String? = null,
	val advertorial: Boolean? = null
)
