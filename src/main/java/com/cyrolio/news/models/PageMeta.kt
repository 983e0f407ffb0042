/*
 * Carries one page's metadata, such as paging position, series membership, type and identifiers,
 * as an immutable value whose fields may be absent.
 */
package com.cyrolio.news.models

/**
 * Null defaults keep a missing value apart from false or zero.
 */
data class PageMeta(
    val isSeriesMaster: Boolean? = null,
    val took: Int? = null,
    val created: String? = null,
    val isSeriesMember: Boolean? = null,
    val seriesIndex: Int? = null,
    val url: String? = null,
    val numPages: Int? = null,
    val pageType: String? = null,
    val composerVersion: String? = null,
    val style: String? = null,
    val id: String? = null,
    val page: Int? = null,
    val nodeId: Int? = null,
    val expirationDate: String? = null
)
