/*
 * Switches a WebView activity between three screens (content, splash and offline) using page-load
 * callbacks and connectivity checks. With no network, the constructor shows the offline screen and
 * starts a background thread that wakes every 3 seconds and calls reloadPage. Once a network is
 * back, reloadPage suspends that thread and posts a reload that shows the splash screen.
 * onPageFinished then shows the content if a network is up, and an error on the current page goes
 * back to offline. Intercepted URLs for an app scheme, for market: and for .mp4 are handed to
 * other activities.
 */
package com.cyrolio.masterapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cyrolio.R;
import com.cyrolio.masterapp.activity.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContainerWebViewClient extends WebViewClient {

	private static final String TAG = ContainerWebViewClient.class.getName();
	
	private LinearLayout contentView;
	private WebView webContainer;
	private RelativeLayout splashScreenGroup;
	private RelativeLayout offlineScreenGroup;
	private WebViewActivity webViewActivity;
	
	private Networking networkStatus;
	
	/**
	 * Only displayOnlineScreen sets this to true, and the offline and splash screens reset it, so
	 * onPageFinished switches to content once per reload. It is set in the constructor because
	 * onPageFinished unboxes it.
	 */
	private Boolean OnlineScreenIsSet;
	/**
	 * One thread per client, created here but not started. startNetworkOnlineCheck starts it on
	 * first need and later only resumes it; endNetworkOnlineCheck ends its loop.
	 */
	private NetworkOnlineCheck networkOnlineCheck;
	
	
	public ContainerWebViewClient(WebViewActivity webViewActivity) {
		super();
		this.webViewActivity = webViewActivity;
		
		// Every view is looked up by id in the activity's layout, so the activity must have set
		// its content view before this constructor runs. The display methods below rely on these
		// fields.
		this.setContentView(this.webViewActivity.findViewById(R.id.contentView));
		this.setWebContainer(this.webViewActivity.findViewById(R.id.webContainer));
		this.setSplashScreenGroup(this.webViewActivity.findViewById(R.id.splashScreenGroup));
		this.setOfflineScreen(this.webViewActivity.findViewById(R.id.offlineScreen));
		
		this.setOnlineScreenIsSet(false);
		
		//start the onlinecheck after land on errorview
	    this.networkOnlineCheck = new NetworkOnlineCheck();
	    
	    // start network and online check if network is not available
	    this.setNetworkStatus(new Networking());
	    // This check needs the views and the thread set above, because displayOfflineScreen and
	    // startNetworkOnlineCheck use them.
	    if(!this.getNetworkStatus().isNetworkAvailable(this.getWebContainer().getContext())) {
	    	this.displayOfflineScreen();
	    	this.startNetworkOnlineCheck();
	    }
	}
	
	public LinearLayout getContentView() {
		return contentView;
	}

	public void setContentView(LinearLayout contentView) {
		this.contentView = contentView;
	}

	public WebView getWebContainer() {
		return webContainer;
	}

	public void setWebContainer(WebView webContainer) {
		this.webContainer = webContainer;
	}

	public RelativeLayout getSplashScreenGroup() {
		return splashScreenGroup;
	}

	public void setSplashScreenGroup(RelativeLayout splashScreenGroup) {
		this.splashScreenGroup = splashScreenGroup;
	}

	public RelativeLayout getOfflineScreen() {
		return offlineScreenGroup;
	}

	public void setOfflineScreen(RelativeLayout offlineScreen) {
		this.offlineScreenGroup = offlineScreen;
	}
	
	public Networking getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(Networking networkStatus) {
		this.networkStatus = networkStatus;
	}
	
	public Boolean getOnlineScreenIsSet() {
		return OnlineScreenIsSet;
	}

	public void setOnlineScreenIsSet(Boolean onlineScreenIsSet) {
		OnlineScreenIsSet = onlineScreenIsSet;
	}

	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onLoadResource(view, url);
		Log.d(TAG, "Start loading " + url);
	}
	
	/**
	 * eigene exception handling:
	 * schlaegt die aktuelle Seite fehl, wird der Offline-Screen angezeigt
	 * und der Online-Check gestartet.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		
		// Only an error whose URL matches the page the view is showing switches to offline and
		// starts the retry thread. Errors for any other URL are only passed on and logged.
		if(failingUrl != null && failingUrl.equals(view.getUrl())) {
			Toast toast = Toast.makeText(view.getContext(), this.webViewActivity.getString(R.string.loadingerror), Toast.LENGTH_LONG);
			toast.show();
			this.displayOfflineScreen();
	    	this.startNetworkOnlineCheck();
		}
		
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		Log.d(TAG, "Error loading " + failingUrl);
	}
	
	/**
	 * finished loading
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		// Shows the content only when it is not already showing and some network is connected;
		// after reloadPage's splash screen, this is what hides the splash again. With no network,
		// the current screen stays.
		if(!this.getOnlineScreenIsSet()) {
			// es besteht netzwerkverbindung
			if (this.getNetworkStatus().isNetworkAvailable(view.getContext())) {
				this.displayOnlineScreen();
			}
		}

		super.onPageFinished(view, url);
		Log.d(TAG, "Finished loading " + url);
	}	
	
	/**
	 * loading overide process
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		Log.i(TAG, "souldOverride =  " + url);
		
		if(!this.getNetworkStatus().isNetworkAvailable(view.getContext()) ) {
			this.displayOfflineScreen();
	    	this.startNetworkOnlineCheck();
	    }
		
		if(url.startsWith("whatsapp:")) {
			if(this.isPackageInstalled(view.getContext(), "com.whatsapp")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				view.getContext().startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
				view.getContext().startActivity(intent);
			}
			
			// Reloads the current history entry, which also returns true, so the view does not
			// load the app link.
			WebBackForwardList mWebBackForwardList = view.copyBackForwardList();
			// The current history entry is the page shown before the link was followed. Passing it
			// back through this method loads it with view.loadUrl, unless it also matches one of
			// these branches.
			String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()).getUrl();

			return shouldOverrideUrlLoading(view, historyUrl);
			
		} else if(url.startsWith("market://")) {
			// package id lies between '=' and '&', or the end when there is no '&'
			int end = url.indexOf('&') < 0 ? url.length() : url.indexOf('&');
			String packageID = url.substring(url.indexOf('=') + 1, end);
			String newUrl = url.substring(0, end);
			
			// An installed package gets the full URL with its extra parameters; otherwise the
			// shortened newUrl is opened.
			if(this.isPackageInstalled(view.getContext(), packageID)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				view.getContext().startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
				view.getContext().startActivity(intent);
			}
			WebBackForwardList mWebBackForwardList = view.copyBackForwardList();
			String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()).getUrl();
			
			return shouldOverrideUrlLoading(view, historyUrl);
		}	else if (url.endsWith(".mp4")){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), "video/mp4");
			view.getContext().startActivity(intent);
			return true;	
		}
		
		// Only links that stay in the container are loaded into this view, once, here: true
		// keeps the view from loading them again.
		view.loadUrl(url);
		return true;
	}
	
	/**
	 * Counts a package as installed only if it has a launch intent and at least one activity
	 * resolves for it with MATCH_DEFAULT_ONLY. A package without a launcher activity gives false.
	 */
	public static boolean isPackageInstalled(Context context, String packageId) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		Intent mIntent = pm.getLaunchIntentForPackage(packageId);
		if (mIntent != null) {
	        List<ResolveInfo> list = pm.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
	       if (list.size() > 0) {
	    	   installed = true;
	       }
		}
		return installed;
	}
	
	// Prueft, ob es sich um eine externe Url handelt
	public boolean checkIsExternalUrl(String url) {
		boolean isExternalUrl = false;
		
		if(    !url.startsWith(this.getWebContainer().getContext().getString(R.string.web_url))
				&& !url.contains("farm.plista.com")
				&& !url.contains("adtech.de")
				&& isExternalUrl == false) {
			isExternalUrl = true;
		}
		
		return isExternalUrl;
	}
	
	public void startExternalBrowser(WebView view, String url) {
		// The target URL itself is sent as its own Referer, copied from the map into a Bundle of
		// header names to values for the intent extra.
		Map<String, String> referer = new HashMap<String, String>();
		referer.put("Referer", url);
		
		Bundle headers = new Bundle();
	    if (referer != null) {
	        for (String key : referer.keySet()) {
	            headers.putString(key, referer.get(key));
	        }
	    }

	    Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    intent.putExtra("com.android.browser.headers", headers);
	    
	    view.getContext().startActivity(intent);
	}
	
	public void reloadPage() {
		// Nothing happens while the network is still down, which is how the check thread keeps
		// retrying on each pass.
		if(getWebContainer() != null && this.networkStatus.isNetworkAvailable(this.getWebContainer().getContext())) {
			// suspendAndWakeUp toggles, so the state is read first; here it suspends the thread
			// because the network is back.
			if(!this.networkOnlineCheck.getThreadSuspended()) {
				this.networkOnlineCheck.suspendAndWakeUp();
			}
			
			this.webViewActivity.loadNavigationBarButtons();
			// The view work is posted because this method is called from the check thread. The
			// splash screen resets the loading bar to 0 and clears OnlineScreenIsSet, so the next
			// onPageFinished shows the content again.
			this.getWebContainer().post(new Runnable() {
				public void run() {
					// wenn wir on durch den reload sind, flag anpassen
					// display splashscreen
					displaySplashScreen();
					// stopLoading drops any load still running before the page now shown is loaded
					// again.
					getWebContainer().stopLoading();
					getWebContainer().loadUrl(getWebContainer().getUrl());
				}
			});
		}
	}

	
	/**
	 * After any of the three display methods exactly one group is visible, and OnlineScreenIsSet
	 * is true only for this one.
	 */
	public void displayOnlineScreen() {
		// es besteht netzwerkverbindung
		this.getContentView().setVisibility(View.VISIBLE);
		this.getSplashScreenGroup().setVisibility(View.GONE);
		this.getOfflineScreen().setVisibility(View.GONE);
		
		this.setOnlineScreenIsSet(true);
	}
	
	public void displayOfflineScreen() {
		this.getContentView().setVisibility(View.GONE);
		this.getSplashScreenGroup().setVisibility(View.GONE);
		this.getOfflineScreen().setVisibility(View.VISIBLE);
		
		this.setOnlineScreenIsSet(false);
	}
	
	public void displaySplashScreen() {
		
		this.getContentView().setVisibility(View.GONE);
		((ProgressBar) this.webViewActivity.findViewById(R.id.initLoadingBar)).setProgress(0);
		this.getSplashScreenGroup().setVisibility(View.VISIBLE);
		this.getOfflineScreen().setVisibility(View.GONE);
		
		this.setOnlineScreenIsSet(false);
	}
	
	//############################
	// NETWORK
	//############################
	// wenn kein internet vorhanden ist
    // start network check thread
    public void startNetworkOnlineCheck() {
    	// wenn thread sich im status NEW befindet, starten wir diesen und lassen ihn dann initial laufen
    	if("NEW".equals(this.networkOnlineCheck.getState().toString())){
    		// Thread.start throws if it is called a second time, so it runs only from NEW; the
    		// thread starts unsuspended.
    		this.networkOnlineCheck.start();
    	}
		
		// thread aufwecken, wenn in wait
		if(this.networkOnlineCheck.getThreadSuspended()) {
			// A started thread that was suspended is resumed; a running one is left alone, because
			// the call toggles.
			this.networkOnlineCheck.suspendAndWakeUp();
		}
    }
    
    // ends the network check thread for good, when the screen is destroyed
    public void endNetworkOnlineCheck() {
    	// Sets the stop flag and notifies a waiting thread. The thread finishes any sleep, makes
    	// one last reloadPage call and exits, and it cannot be started again.
    	this.networkOnlineCheck.stopThread();
    }
    
    // wenn internet vorhanden ist lassen wir den thread suspenden
    public void stopNetworkOnlineCheck() {
    	// thread suspenden
		if(!this.networkOnlineCheck.getThreadSuspended()) {
			this.networkOnlineCheck.suspendAndWakeUp();
		}
    }
	
	/**
	 * True only once the thread has left NEW and while it is not suspended.
	 */
	public boolean getNetworkOnlineCheckState() {
		
		// wenn kein NEW status und kein suspendet status
		if(!"NEW".equals(this.networkOnlineCheck.getState().toString()) && !this.networkOnlineCheck.getThreadSuspended()) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Thread for network check
	 *
	 */
	private class NetworkOnlineCheck extends Thread {
		 
		/**
		 * Both flags are volatile because the check thread reads them while other threads write
		 * them; the setters notify on the same monitor the loop waits on.
		 */
		private volatile boolean threadSuspended = false;
	    private volatile boolean threadStopped = false;
		
		/**
		 * Milliseconds slept at the start of each pass, so even a fresh start waits 3 seconds
		 * before its first reloadPage.
		 */
		private long interval = 3000;
	 
	    @Override
	    public void run() {
	        while (!threadStopped) {
	            try {
	    	    	Thread.sleep(interval);
	    	    	synchronized(this){
	    	    		// Waiting in a loop guards against spurious wakeups; stopThread sets
	    	    		// threadStopped before notifying, which ends the loop.
	    	    		while(threadSuspended && !threadStopped){
	    	                wait();
	    	            }
	    	        }
	            } catch (InterruptedException e) {
					e.printStackTrace();
				}
	            reloadPage();
	        }
	    }
	 
	    public synchronized void suspendAndWakeUp() {
	    	// This sets a toggle rather than a fixed value, so calling it twice undoes it, which
	    	// is why every caller checks getThreadSuspended first.
	    	threadSuspended = !threadSuspended;
	    	notify();
	    }
	    
	    public boolean getThreadSuspended() {
	    	return threadSuspended;
	    }

	    public synchronized void stopThread() {
	    	threadStopped = true;
	    	notify();
	    }
	
	}
	
	/**
	 * Networking class for network check
	 *
	 */
	private class Networking {
		
		public boolean isNetworkAvailable(Context context) {
			Boolean available = false;
			
			// False when the service or its network list is missing; otherwise true as soon as any
			// listed network is CONNECTED.
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
			if (connectivity != null) { 
			  NetworkInfo[] info = connectivity.getAllNetworkInfo(); 
			  if (info != null) 
			     for (int i = 0; i < info.length; i++) 
			         if (info[i].getState() == NetworkInfo.State.CONNECTED) { 
			        	 available = true; 
			         } 
			}

			return available; 
		}
		
	}
	//############################
	
}
