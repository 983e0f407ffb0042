/*
 * Shows a full-screen web container that loads the main URL from resources, plus a bar of
 * navigation buttons built from a JSON document fetched through the shared Volley queue. onCreate
 * configures the IOLWebView, rewrites its user agent, installs the app's own view and chrome
 * clients, starts the links request and loads the page. The success listener later fills
 * navButtons and remembers the array in linksArray. Lifecycle callbacks forward to TrackingUtils
 * and IRLSession, and onStop and onRestart pause and resume the web view client's network online
 * check through networkStateCurrentlyCheck. Back presses walk the web history before leaving the
 * activity.
 */
package com.cyrolio.masterapp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyrolio.R;
import com.cyrolio.masterapp.VolleyHelper;
import com.cyrolio.masterapp.util.ContainerWebChromeClient;
import com.cyrolio.masterapp.util.ContainerWebViewClient;
import com.cyrolio.masterapp.util.TrackingUtils;

import de.infonline.app.IOLActivity;
import de.infonline.lib.IOLWebView;
import de.interrogare.lib.IRLSession;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends IOLActivity implements View.OnClickListener {
    private static final String TAG = WebViewActivity.class.getName();
    private ContainerWebViewClient appWebViewClient;
    private  ContainerWebChromeClient appWebChromeClient;
    private IOLWebView webContainer;
    /**
     * Last Links array used to build the bar; each new response is compared with it so that an
     * unchanged list keeps the existing buttons.
     */
    private JSONArray linksArray;
    private LinearLayout navButtons;
    /**
     * Set in onStop to whether the online check was running, and read in onRestart to restart the
     * check only in that case; it stays false until the first stop.
     */
    private boolean networkStateCurrentlyCheck = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less window must be requested before setContentView, because adding the content
        // fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_view);
        navButtons = findViewById(R.id.navButtons);
        TrackingUtils.setAppboyDebugTo(getBaseContext(), false);
        webContainer = findViewById(R.id.webContainer);
        webContainer.setWebChromeClient(new WebChromeClient());
        webContainer.getSettings().setAllowFileAccess(true);
        webContainer.getSettings().setDefaultTextEncodingName("utf-8");
        webContainer.getSettings().setJavaScriptEnabled(true);
        webContainer.getSettings().setDomStorageEnabled(true);
        webContainer.setWebViewClient(new WebViewClient());
        webContainer.getSettings().setJavaScriptEnabled(true);
        webContainer.getSettings().setLoadWithOverviewMode(true);
        webContainer.getSettings().setUseWideViewPort(true);
        // Customize user-agent
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("Original User-Agent", webContainer.getSettings().getUserAgentString());
        // Replaces only the exact text " Mobile " with a space on each side, so "... Chrome/X
        // Mobile Safari/Y" becomes "... Chrome/X IntouchAppAndroid Safari/Y"; a user agent without
        // that token is kept unchanged.
        String customizedUserAgent = webContainer.getSettings().getUserAgentString().replace(" Mobile ", " IntouchAppAndroid ");
        Log.i("Customized User-Agent", customizedUserAgent);
        webContainer.getSettings().setUserAgentString(customizedUserAgent);
        //this is to hide the system scroll bar
        webContainer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Fade Scrollbars
        webContainer.setScrollbarFadingEnabled(true);
        // These setters replace the plain clients set above, because a WebView keeps only the last
        // client set on it; appWebViewClient must be assigned here because onStop, onRestart and
        // onDestroy call it without a null check.
        appWebViewClient = new ContainerWebViewClient(this);
        webContainer.setWebViewClient(appWebViewClient);
        appWebChromeClient = new ContainerWebChromeClient(this);
        webContainer.setWebChromeClient(appWebChromeClient);
        webContainer.requestFocus(View.FOCUS_DOWN);
        // Requesting focus on touch down and up lets inputs in the page take keyboard focus;
        // returning false lets the WebView still handle the touch for scrolling and clicks.
        webContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        // The request is asynchronous, so the buttons appear only once the success listener runs.
        loadNavigationBarButtons();
        try{
            // A failure to start the session is only printed, so the page still loads; onStart's
            // startSession runs after this init.
            IRLSession.initIRLSession(this, getResources().getString(R.string.offerIdentifier), true);
        } catch (Exception e){
            e.printStackTrace();
        }
        webContainer.loadUrl(getString(R.string.main));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA window surface before the splash background is drawn.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Apply the gradient radius to the splash background
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        View dummyViewWithGradient = inflater.inflate(R.layout.activity_web_view, null);
        if(dummyViewWithGradient.getBackground() instanceof GradientDrawable){
            ((GradientDrawable)dummyViewWithGradient.getBackground()).setGradientRadius(getResources().getDimension(R.dimen.splash_background_radius));
        }
    }

    public void loadNavigationBarButtons(){
        RequestQueue queue = VolleyHelper.getRequestQueue();
        // Sends a GET with no request body to the links_json resource URL; the response goes to
        // the success or error listener built below.
        JsonObjectRequest linksRequest = new JsonObjectRequest(Request.Method.GET, getString(R.string.links_json), null, createLinksSuccessListener(), createLinksErrorListener());
        queue.add(linksRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingUtils.onActivityResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TrackingUtils.onActivityStart(this);
        try {
            IRLSession.startSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // nothing to go back to.
        if(webContainer.canGoBack()){
            webContainer.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        // Resumes the check that onStop stopped, and only if it was running at that point.
        if (networkStateCurrentlyCheck) {
            appWebViewClient.startNetworkOnlineCheck();
        }
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingUtils.onActivityPause(this);
    }

    @Override
    protected void onStop() {
        // The state is saved before the stop so that onRestart knows whether to resume the check.
        networkStateCurrentlyCheck = appWebViewClient.getNetworkOnlineCheckState();
        if (networkStateCurrentlyCheck) {
            appWebViewClient.stopNetworkOnlineCheck();
        }
        super.onStop();
        TrackingUtils.onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        // Passing true also deletes the cache files on disk, not only the in-memory cache.
        webContainer.clearCache(true);
        appWebViewClient.endNetworkOnlineCheck();
        // Closes the IRL session started in onStart before the activity is torn down.
        IRLSession.terminateSession();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    // listeners
    private Response.Listener<JSONObject> createLinksSuccessListener(){
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Links is required: if it is missing, getJSONArray throws JSONException, the
                    // catch below prints it, and the bar is left as it was. Parameters is
                    // optional.
                    final JSONArray newLinksArray = response.getJSONArray("Links");
                    JSONArray parameters = null;
                    JSONObject currentParameter = null;
                    if(response.has("Parameters")){
                        parameters = response.getJSONArray("Parameters");
                    } else {
                        Log.i(TAG, "Parameters not found");
                    }
                    // Rebuilds when the bar is empty, no array was stored yet, or the new array
                    // does not equal the stored one; otherwise the existing buttons stay.
                    if(navButtons.getChildCount() == 0 || linksArray == null || !newLinksArray.equals(linksArray)){
                        linksArray = newLinksArray;
                        if (navButtons.getChildCount() > 0) navButtons.removeAllViews();
                        // The weight sum is one less than the link count, on the basis that one
                        // link holds Main and gets no button. For example, 4 link objects, one of
                        // them Main and three with one key each, give 3 children of weight 1 and
                        // weightSum 3, so each takes a third of the width.
                        navButtons.setWeightSum(linksArray.length() - 1);
                        for(int i = 0; i < linksArray.length(); i++){
                            JSONObject currentObject = linksArray.getJSONObject(i);
                            // Parameters are matched to links by index; a Parameters array shorter
                            // than Links makes getJSONObject throw, which stops the loop with only
                            // the buttons added so far.
                            if(parameters != null) currentParameter = parameters.getJSONObject(i);
                            // Each key of a link object yields one button: the key, upper-cased,
                            // is the label, and its value is the URL loaded when the button is
                            // pressed. A key named Main, in any case, is skipped.
                            Iterator<String> keys = currentObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                final String value = currentObject.getString(key);
                                if(value == null || key.equalsIgnoreCase("Main")) continue;
                                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
                                View buttonLayout = inflater.inflate(R.layout.button, null);
                                Button button = buttonLayout.findViewById(R.id.btn);
                                button.setText(key.toUpperCase());
                                if(currentParameter != null){
                                    // A parameter object without color makes getString throw
                                    // JSONException.
                                    String color = currentParameter.getString("color");
                                    // color must be a form Color.parseColor accepts, such as
                                    // "#RRGGBB". Any other value throws IllegalArgumentException,
                                    // which ends the bar like a JSON error.
                                    button.setTextColor(Color.parseColor(color));
                                }
                                // Each button sits in a centered wrapper of weight 1 and full bar
                                // height, so the buttons share the width equally.
                                LinearLayout childLayout = new LinearLayout(getBaseContext());
                                LinearLayout.LayoutParams childParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                childParam.weight = 1;
                                childLayout.setLayoutParams(childParam);
                                childLayout.setClickable(true);
                                childLayout.setGravity(Gravity.CENTER);
                                childLayout.addView(button);
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Logs the press with the URL as the event label, then
                                        // loads that URL in the same web view.
                                        TrackingUtils.trackGaEvent(getApplicationContext(), TrackingUtils.TRACKING_EVENT_CATEGORY_USER_INTERACTION, TrackingUtils.TRACKING_EVENT_ACTION_BUTTON_PRESS, value);
                                        webContainer.loadUrl(value);
                                    }
                                });
                                navButtons.addView(childLayout);
                            }
                        }

                    }
                } catch (JSONException | IllegalArgumentException e) {
                    // The old buttons were removed and linksArray replaced before the loop, so a
                    // failure here leaves in place only the buttons built before it.
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * A failed links request reaches this listener and changes nothing on screen; the bar keeps
     * its current buttons.
     */
    private Response.ErrorListener createLinksErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }
}
