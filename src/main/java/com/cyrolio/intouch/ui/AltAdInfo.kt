package com.cyrolio.intouch.ui

import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdObject
import com.cyrolio.utils.AdUtils

/**
 * Ad info of the feed's alternating ad cells (b3/b4), built as AdInfo is final.
 */
fun AltAdInfo() = AdInfo(
    AdObject("newsfeed_b3", AdUtils.targetingAfB2, AdUtils.targetingAsB3),
    AdObject("newsfeed_b4", AdUtils.targetingAfB2, AdUtils.targetingAsB4)
)
