/*
 * Holds integration fields, all nullable and defaulting to null when absent.
 */
package com.cyrolio.news.models

data class TipserIntegration (
    val integrationIds  : List<String>? = null,
    val integrationType : String? = null,
    val integrationName : String? = null,
    val integrationUri  : String? = null
)
