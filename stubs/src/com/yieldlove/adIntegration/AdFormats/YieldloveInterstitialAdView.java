// Stand-in for the Yieldlove interstitial result (carries nothing here).
package com.yieldlove.adIntegration.AdFormats;

public class YieldloveInterstitialAdView {
}
