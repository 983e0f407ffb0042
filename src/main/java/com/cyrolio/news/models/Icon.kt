/*
 * Groups an image's identifiers, text, sizing and crop, resize and focal point data. All nineteen
 * fields are nullable and default to null, so any subset can be built.
 */
package com.cyrolio.news.models

data class Icon(
    val imageAltText: String? = null,
    val externalUrl: String? = null,
    val imageId: String? = null,
    val imageCredit: String? = null,
    val focalPoint: FocalPoint? = null,
    val target: String? = null,
    val seoName: String? = null,
    val layout: Layout? = null,
    val imageCaption: String? = null,
    val variantTag: String? = null,
    val isPrimary: Boolean? = null,
    val imageDescription: ImageDescription? = null,
    val rel: String? = null,
    val width: Int? = null,
    val resize: Resize? = null,
    val mimetype: String? = null,
    val imageTitle: String? = null,
    val crop: Crop? = null,
    val height: Int? = null
)
