/*
 * Feeds the WebView's load progress into the activity's initial loading bar, so the splash
 * screen's bar fills as a page loads and the client records when any page first reaches 100
 * percent.
 */
package com.cyrolio.masterapp.util;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrolio.R;
import com.cyrolio.masterapp.activity.WebViewActivity;

public class ContainerWebChromeClient extends WebChromeClient {
    private static final String TAG = ContainerWebChromeClient.class.getName();
    
    private ProgressBar initLoading;
    private ProgressBar pageLoading;
    private TextView pageLoadingText;

    /**
     * Starts true and is cleared the first time any page reports 100; nothing in this class sets
     * it back to true.
     */
    private boolean firstLoad = true;
    
    public ContainerWebChromeClient(WebViewActivity webViewActivity) {
    	this.setInitLoading(webViewActivity.findViewById(R.id.initLoadingBar));
    	this.setPageLoading(webViewActivity.findViewById(R.id.progressBarLoading));
    	this.setPageLoadingText(webViewActivity.findViewById(R.id.progressTextLoading));
    }
    
    public void setInitLoading(ProgressBar initLoading) {
    	this.initLoading = initLoading;
    }
    
    public void setPageLoading(ProgressBar pageLoading) {
		this.pageLoading = pageLoading;
	}

	public void setPageLoadingText(TextView pageLoadingText) {
		this.pageLoadingText = pageLoadingText;
	}
	
	@Override
    public void onProgressChanged(WebView view, int progress) {
		// WebView reports progress from 0 to 100, which matches a ProgressBar's default maximum of
		// 100, so the value is passed on unscaled.
		this.initLoading.setProgress(progress);
        
    	if(progress == 100) {
    		this.firstLoad = false;
    	}
	    
        super.onProgressChanged(view, progress);
    }
}
