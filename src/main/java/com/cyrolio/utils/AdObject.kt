/*
 * Pairs an ad slot's id and two targeting lists with mutable view references that start null.
 */
package com.cyrolio.utils

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.yieldlove.adIntegration.YieldloveAdView

class AdObject(
    val id: String,
    val targetingAf: List<String>,
    val targetingAs: List<String>,
) {
    var bannerCell: YieldloveAdView? = null
    var adView: AdManagerAdView? = null
}
