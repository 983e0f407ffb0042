/*
 * Holds one teaser record, with every field nullable and defaulting to null, and builds its image
 * URL on each read from seoName, imageId, the brand on ComposerService's companion and an optional
 * square crop.
 */
package com.cyrolio.news.models

import com.cyrolio.news.api.ComposerService

data class Teaser (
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
        val advertorial: Boolean? = null,
        val text: String? = null
) {
    // Image service URL, cropped to the square cropping when one is present
    val imageUrl: String
        get() {
            // A square cropping adds its corners as a suffix: x1=0, y1=0, x2=100, y2=100 gives
            // ",ca=0,0,100,100". If croppings or square is null, the suffix is empty.
            val crop = croppings?.square?.run {
                ",ca=$x1,$y1,$x2,$y2"
            } ?: ""
            // Width is fixed at 300. A null seoName falls back to "image", but a null imageId is
            // written as the text "null".
            return "https://images.media-cdn.example/${seoName ?: "image"},id=$imageId,w=300,b=${ComposerService.Companion.brand}${crop}"
        }
}
