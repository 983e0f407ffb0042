package com.cyrolio.masterapp;

import dagger.android.DaggerApplication;
import android.content.Context;

import com.cyrolio.R;
import com.cyrolio.masterapp.util.IvwUtils;
import com.cyrolio.masterapp.util.StringUtils;
import com.cyrolio.masterapp.util.TrackingUtils;

/**
 * This class is our application, in which you can initialize different resources for your application.
 * This basically for having  global resources because Android won't do it for you,
 * and this class is guaranteed to be instantiated before any of your activities are created.
 */
public abstract class MasterApplication extends DaggerApplication {

    /**
     * Set in onCreate, so it stays null until the application has been created.
     */
    private static Context context;
    private static final String TAG = MasterApplication.class.getName();

    /**
     * Called when the application is starting, before any activity is created.
     */
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Tracking and IVW are set up before the request queue. Activities are created only after
        // this method returns, so WebViewActivity finds all three ready.
        TrackingUtils.onApplicationCreate(this, new int[]{R.xml.global_tracker, R.xml.app_tracker}, false);
        IvwUtils.onApplicationCreate(this, R.string.offerIdentifier, R.string.hybridIdentifier, StringUtils.isDebug());
        init();
    }


    /***
     * AppSettings initialization
     */
    private void init(){
        // Volley Request Queue initialization
        VolleyHelper.init(this);
    }
}
