package com.cyrolio.intouch

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap goes above every item but the first.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
