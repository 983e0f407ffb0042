// Stand-in for Taboola's recommendation widget: keeps its settings; fetchContent() shows a plain placeholder.
package com.taboola.android;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class TaboolaWidget extends FrameLayout {
    public String mode, pageType, placement, publisher, pageUrl;
    public Map<String, String> extraProperties;
    public boolean interceptScroll;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public void setMode(String mode) { this.mode = mode; }

    public void setPageType(String pageType) { this.pageType = pageType; }

    public void setPlacement(String placement) { this.placement = placement; }

    public void setPublisher(String publisher) { this.publisher = publisher; }

    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }

    public void setExtraProperties(Map<String, String> extraProperties) { this.extraProperties = extraProperties; }

    public void setInterceptScroll(boolean interceptScroll) { this.interceptScroll = interceptScroll; }

    /**
     * Fetches nothing: it logs and shows a text naming the placement, where the SDK loads
     * recommendations into the widget.
     */
    public void fetchContent() {
        Log.d("Taboola", "fetch " + publisher + " " + placement + " " + mode + " " + pageUrl);
        TextView text = new TextView(getContext());
        text.setText("Taboola · " + placement);
        text.setGravity(Gravity.CENTER);
        text.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        text.setBackgroundColor(0xFFB3E5FC);
        text.setTextColor(Color.BLACK);
        removeAllViews();
        addView(text);
    }
}
