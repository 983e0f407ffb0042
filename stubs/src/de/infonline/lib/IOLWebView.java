// Stand-in for INFOnline's IOLWebView: a plain WebView.
package de.infonline.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class IOLWebView extends WebView {
    public IOLWebView(Context context) {
        super(context);
    }

    public IOLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
