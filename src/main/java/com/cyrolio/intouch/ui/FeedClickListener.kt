/*
 * Function object forwarding each clicked URL and target to FeedFragment.onUrlClick.
 */
package com.cyrolio.intouch.ui

class FeedClickListener(private val fragment: FeedFragment) : (String, String) -> Unit {
    override fun invoke(url: String, target: String) {
        fragment.onUrlClick(url, target)
    }
}
