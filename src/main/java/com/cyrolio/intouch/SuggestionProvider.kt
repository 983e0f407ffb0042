package com.cyrolio.intouch

import android.content.SearchRecentSuggestionsProvider

/**
 * Recent search queries; authority and mode match what FeedFragment saves and reads.
 */
class SuggestionProvider : SearchRecentSuggestionsProvider() {
    init {
        setupSuggestions("com.cyrolio.intouch.SuggestionProvider", DATABASE_MODE_QUERIES)
    }
}
