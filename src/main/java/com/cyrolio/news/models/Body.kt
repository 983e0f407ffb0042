/*
 * Groups an article body's text, its author teaser and its nested item lists.
 */
package com.cyrolio.news.models

/**
 * Each list may be null and may also hold null elements, so callers must check both.
 */
data class Body(
	val seoText: String? = null,
	val mainStructurePath: List<MainStructurePathItem?>? = null,
	val author: Teaser? = null,
	val series: List<SeriesItem?>? = null,
	val displayDate: String? = null,
	val introductionText: String? = null,
	val roofline: String? = null,
	val additionalStructures: List<AdditionalStructuresItem?>? = null,
	val paragraphs: List<ParagraphsItem?>? = null,
	val headline: String? = null
)
