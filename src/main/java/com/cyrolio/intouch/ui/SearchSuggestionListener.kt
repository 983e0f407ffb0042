/*
 * Suggestion listener that ignores selection moves and, on a click, reads that row's text from the
 * adapter's cursor and submits it.
 */
package com.cyrolio.intouch.ui

import android.app.SearchManager
import android.database.Cursor
import androidx.appcompat.widget.SearchView
import com.cyrolio.intouch.SearchAdapter

/**
 * Picking a suggestion puts its text in the search view and submits it.
 */
class SearchSuggestionListener(
    private val searchView: SearchView,
    private val adapter: SearchAdapter
) : SearchView.OnSuggestionListener {
    override fun onSuggestionSelect(position: Int) = false

    override fun onSuggestionClick(position: Int): Boolean {
        // getItem returns the cursor moved to this position, so the read below takes that row.
        val cursor = adapter.getItem(position) as Cursor
        searchView.setQuery(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)), true)
        return true
    }
}
