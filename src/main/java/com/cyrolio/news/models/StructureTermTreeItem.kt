/*
 * Holds one optional AdditionalProp1 value, which defaults to null when omitted.
 */
package com.cyrolio.news.models

data class StructureTermTreeItem(
    val additionalProp1: AdditionalProp1? = null
)
