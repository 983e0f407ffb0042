// Stand-in for the Yieldlove banner ad: records the request the listener builds and answers with a placeholder banner.
package com.yieldlove.adIntegration.AdFormats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.yieldlove.adIntegration.Yieldlove;

public class YieldloveBannerAd {
    private final Context context;

    public YieldloveBannerAd(Context context) {
        this.context = context;
    }

    public void load(String id, YieldloveBannerAdListener listener) {
        Yieldlove.record(id, listener.onAdRequestBuild());
        new Handler(Looper.getMainLooper()).post(() -> {
            AdManagerAdView adView = new AdManagerAdView(context);
            adView.setAdUnitId(id);
            listener.onAdLoaded(new YieldloveBannerAdView(adView));
        });
    }
}
