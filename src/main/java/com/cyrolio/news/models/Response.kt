/*
 * Groups Header, MetaData, PageMeta and Body values; any may be absent and defaults to null.
 */
package com.cyrolio.news.models

data class Response(

	val header: Header? = null,
	val metaData: MetaData? = null,
	val pageMeta: PageMeta? = null,
	val body: Body? = null
)
