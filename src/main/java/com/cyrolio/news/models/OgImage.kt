/*
 * Holds one image's text, identifiers, size and framing details as an immutable value in which
 * every field is optional.
 */
package com.cyrolio.news.models

/**
 * All seventeen properties default to null, so an instance can be built from any subset of fields.
 */
data class OgImage(
    val imageAltText: String? = null,
    val externalUrl: String? = null,
    val imageId: String? = null,
    val imageCredit: String? = null,
    val focalPoint: FocalPoint? = null,
    val seoName: String? = null,
    val layout: Layout? = null,
    val imageCaption: String? = null,
    val variantTag: String? = null,
    val isPrimary: Boolean? = null,
    val imageDescription: ImageDescription? = null,
    val width: Int? = null,
    val resize: Resize? = null,
    val mimetype: String? = null,
    val imageTitle: String? = null,
    val crop: Crop? = null,
    val height: Int? = null
)
