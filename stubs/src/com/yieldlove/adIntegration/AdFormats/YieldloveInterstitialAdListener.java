// Stand-in for the Yieldlove interstitial ad listener.
package com.yieldlove.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.yieldlove.adIntegration.exceptions.YieldloveException;

public interface YieldloveInterstitialAdListener {
    AdManagerAdRequest.Builder onAdRequestBuild();

    void onAdLoaded(YieldloveInterstitialAdView adView);

    void onAdFailedToLoad(YieldloveInterstitialAdView adView, YieldloveException error);
}
