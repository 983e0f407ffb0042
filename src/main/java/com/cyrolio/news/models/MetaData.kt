/*
 * Holds per-article metadata as one immutable value: flags, titles and descriptions, date strings,
 * ad and tracking settings, and nested image, crossbar and structured-data items, with no behavior
 * of its own.
 */
package com.cyrolio.news.models

/**
 * Every one of the 32 properties is nullable and defaults to null, so MetaData() with no arguments
 * is valid and any unset field reads as null; list properties may be null themselves or hold null
 * elements, and dates stay unparsed strings.
 */
data class MetaData(
    val newsContent: Boolean? = null,
    val cooperations: List<String?>? = null,
    val IVWTag: String? = null,
    val ogTitle: String? = null,
    val metaDescription: String? = null,
    val notOnHome: Boolean? = null,
    val evergreenContent: Boolean? = null,
    val hasAmazonWidget: Boolean? = null,
    val dateCreated: String? = null,
    val hideAdvertorial: Boolean? = null,
    val nativeCrossbarBottom: List<NativeCrossbarBottomItem?>? = null,
    val nativeCrossbarTop: List<NativeCrossbarTopItem?>? = null,
    val publicationDate: String? = null,
    val noIndex: Boolean? = null,
    val adZone: String? = null,
    val hasVideo: Boolean? = null,
    val dateChanged: String? = null,
    val clickCommand: String? = null,
    val trackingPixelTeaser: String? = null,
    val wordCount: Int? = null,
    val hasGallery: Boolean? = null,
    val canonical: String? = null,
    val ogDescription: String? = null,
    val ogImage: OgImage? = null,
    val structuredData: List<StructuredDataItem?>? = null,
    val hideSourceName: Boolean? = null,
    val iVWMobileTag: String? = null,
    val adKeywords: List<String?>? = null,
    val metaTitle: String? = null,
    val trackingPixelContent: String? = null,
    val campaignName: String? = null,
    val advertorial: Boolean? = null
)
