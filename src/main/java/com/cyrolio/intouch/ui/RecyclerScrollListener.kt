package com.cyrolio.intouch.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the feed for its next page when scrolling down comes within five rows of the end.
 */
class RecyclerScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: FeedFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 5) {
            fragment.loadAdditional()
        }
    }
}
