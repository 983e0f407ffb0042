/*
 * Holds one item's display data (titles, texts, links, image and tracking references, and
 * advertorial flags) as an immutable value with no behaviour of its own.
 */
package com.cyrolio.news.models

/**
 * Every property is nullable and defaults to null, so an item can be built from any subset of
 * fields; being a data class, equality, hashing, copy and toString cover all of them.
 */
data class NativeCrossbarTopItem(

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
