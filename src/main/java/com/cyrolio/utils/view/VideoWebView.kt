/*
 * Provides a WebView that shows content at its natural height instead of scrolling, plus a chrome
 * client for fullscreen video. VideoWebView turns off scrolling and sizes its parent once to the
 * height of the loaded content. ChromeClient moves the player's custom view into fullscreenView
 * while hiding fragmentView, and reverses this on hide or back press. It reports each switch
 * through ToggledFullscreenCallback.
 */
package com.cyrolio.utils.view

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cyrolio.utils.SystemUtils

class VideoWebView(context: Context) : WebView(context) {

    /**
     * Guards the one-time parent resize. It is never reset, so later content changes do not resize
     * the parent again.
     */
    private var sizeChanged: Boolean = false


    init {
        // init java script flags
        this.settings.defaultTextEncodingName = "utf-8"
        this.settings.javaScriptEnabled = true

        this.settings.loadWithOverviewMode = false
        this.settings.useWideViewPort = false

        // Enable the web view to use local storage
        this.settings.domStorageEnabled = true

        // add addition key toi the user agent
        val userAgent: String? = settings.userAgentString
        // Appends " AppContainer" to the existing user agent string, keeping the default part in
        // front.
        settings.userAgentString = "$userAgent AppContainer"

        // Disable scrolling
        this.canScrollHorizontally(0)
        this.canScrollVertically(0)
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        this.isScrollContainer = false
        this.overScrollMode = View.OVER_SCROLL_NEVER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.isNestedScrollingEnabled = false;
        }

        // Returning true for ACTION_MOVE consumes drag gestures so the view does not scroll, while
        // taps and other events still reach the page.
        this.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_MOVE
        }
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)

        // contentHeight is zero until content has been laid out, so the resize waits for the first
        // size change after that. The parent must be a ViewGroup with layout params, or the cast
        // fails.
        if (!sizeChanged && contentHeight > 0) {
            sizeChanged = true
            // Resize the parent to the height of the loaded content
            val layoutParams: ViewGroup.LayoutParams = (parent as ViewGroup).layoutParams
            layoutParams.height = SystemUtils.convertDpToPx(context, contentHeight)
            // Set back so the parent is laid out again with the new height.
            (parent as ViewGroup).layoutParams = layoutParams
        }

    }

    class ChromeClient(
        private val fullscreenView: ViewGroup?,
        private val fragmentView: View?
    ) : WebChromeClient() {

        private var isFullscreen = false
        private var customViewCallback: CustomViewCallback? = null
        var toggledFullscreenCallback: ToggledFullscreenCallback? = null

        /**
         * The custom view fills fullscreenView. Either container may be null, and a null one is
         * skipped by the safe calls.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            isFullscreen = true
            customViewCallback = callback

            fragmentView?.visibility = View.INVISIBLE
            fullscreenView?.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            fullscreenView?.visibility = View.VISIBLE

            toggledFullscreenCallback?.toggledFullscreen(true)
        }

        override fun onHideCustomView() {
            // Calls made when not fullscreen are ignored, so repeated hides or back presses after
            // exiting do nothing.
            if (isFullscreen) {

                fullscreenView?.visibility = View.INVISIBLE
                fullscreenView?.removeAllViews()
                fragmentView?.visibility = View.VISIBLE

                // onCustomViewHidden is only called on callbacks whose class name contains
                // ".chromium.", and any other callback is dropped without being notified.
                if (customViewCallback != null && customViewCallback!!.javaClass.name.contains(".chromium.")) {
                    customViewCallback!!.onCustomViewHidden()
                }

                isFullscreen = false
                customViewCallback = null

                toggledFullscreenCallback?.toggledFullscreen(false)
            }
        }

        /**
         * Returns true when the back press was used to leave fullscreen, so the caller should not
         * handle it further.
         */
        fun onBackPressed(): Boolean {
            return if (isFullscreen) {
                onHideCustomView()
                true
            } else {
                false
            }
        }
    }

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

}
