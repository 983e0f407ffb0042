/*
 * Per-embed drawable, display name and vendor ID read by ConsentUtils.
 */
package com.cyrolio.utils

data class EmbedConfig(
    val imageId: Int,
    val vendorName: String,
    val vendorId: String
)
