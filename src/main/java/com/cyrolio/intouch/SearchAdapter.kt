/*
 * Cursor adapter for search suggestions: each row is the platform's one-line list item, filled
 * from the suggestion text column.
 */
package com.cyrolio.intouch

import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter

/**
 * Shows the text of each recent-query suggestion.
 */
class SearchAdapter(context: Context?, cursor: Cursor?, flags: Int) : CursorAdapter(context, cursor, flags) {
    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)

    /**
     * Throws IllegalArgumentException if the cursor lacks the text column; the cast holds because
     * simple_list_item_1 is a bare TextView.
     */
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        (view as TextView).text = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1))
    }
}
