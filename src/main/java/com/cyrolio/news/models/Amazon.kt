/*
 * Holds optional product details, each defaulting to null, with prices and saving stored as Int.
 */
package com.cyrolio.news.models

data class Amazon(
    val image: AmazonImage? = null,
    val saving: Int? = null,
    val isEligibleForPrime: Boolean? = null,
    val lowestNewPrice: Int? = null,
    val affiliateUrl: String? = null,
    val title: String? = null,
    val listPrice: Int? = null
)
