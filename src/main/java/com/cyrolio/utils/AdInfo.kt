/*
 * Groups three mutable ad slots; callers must pass top and bottom, while center defaults to null.
 */
package com.cyrolio.utils

class AdInfo(
    var bannerTop: AdObject?,
    var bannerBottom: AdObject?,
    var bannerCenter: AdObject? = null,
)
