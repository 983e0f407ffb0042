// Stand-in for the Yieldlove ad container view: a plain FrameLayout that layouts can hold.
package com.yieldlove.adIntegration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YieldloveAdView extends FrameLayout {
    public YieldloveAdView(Context context) {
        super(context);
    }

    public YieldloveAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
