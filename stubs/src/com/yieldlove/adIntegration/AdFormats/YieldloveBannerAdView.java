// Stand-in for the Yieldlove banner result: holds the loaded ad view.
package com.yieldlove.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public class YieldloveBannerAdView {
    private final AdManagerAdView adView;

    public YieldloveBannerAdView(AdManagerAdView adView) {
        this.adView = adView;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }
}
