// Stand-in for the Yieldlove interstitial ad: records the request; show() only logs and counts.
package com.yieldlove.adIntegration.AdFormats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yieldlove.adIntegration.Yieldlove;

public class YieldloveInterstitialAd {
    public static int shown;
    private String id;

    public YieldloveInterstitialAd(Context context) {
    }

    public void load(String id, YieldloveInterstitialAdListener listener) {
        Yieldlove.record(id, listener.onAdRequestBuild());
        new Handler(Looper.getMainLooper()).post(() -> {
            this.id = id;
            listener.onAdLoaded(new YieldloveInterstitialAdView());
        });
    }

    public void show() {
        if (id == null) return;
        shown++;
        Log.d("Yieldlove", "interstitial shown " + id);
    }
}
