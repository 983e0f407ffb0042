// Stand-in for the Yieldlove banner ad listener.
package com.yieldlove.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.yieldlove.adIntegration.exceptions.YieldloveException;

public interface YieldloveBannerAdListener {
    AdManagerAdRequest.Builder onAdRequestBuild();

    void onAdLoaded(YieldloveBannerAdView adView);

    void onAdFailedToLoad(YieldloveBannerAdView adView, YieldloveException error);

    void onAdImpression(YieldloveBannerAdView adView);

    void onAdClosed(YieldloveBannerAdView adView);

    void onAdClicked(YieldloveBannerAdView adView);

    void onAdOpened(YieldloveBannerAdView adView);
}
