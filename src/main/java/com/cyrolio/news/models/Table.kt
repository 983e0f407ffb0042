/*
 * Models a table: optional title, header strings and rows of nullable cells.
 */
package com.cyrolio.news.models

data class Table(
    val head: List<String>? = null,
    val body: List<List<BodyItemItem?>?>? = null,
    val title: String? = null
)
