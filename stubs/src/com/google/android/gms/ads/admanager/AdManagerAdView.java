// Stand-in for play-services-ads' AdManagerAdView: a plain placeholder banner showing its ad unit id.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView naming its ad unit; the library's is an ad-loading ViewGroup.
 */
public class AdManagerAdView extends TextView {
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFFFFE082);
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        setText("Anzeige · " + adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
