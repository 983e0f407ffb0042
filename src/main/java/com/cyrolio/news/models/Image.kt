/*
 * Holds image metadata in nullable fields, all defaulting to null, and builds a sized image URL
 * from the SEO name, id and brand.
 */
package com.cyrolio.news.models

import com.cyrolio.news.api.ComposerService

data class Image(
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
) {
    /**
     * The width parameter shadows the width field, so the caller's value goes into the URL (640
     * gives w=640); a null seoName becomes "image".
     */
    fun getImageUrl(width: Int) : String {
        return "https://images.example/" + (seoName?: "image") + ",id=${imageId},w=${width},b=${ComposerService.brand}"
    }

}
