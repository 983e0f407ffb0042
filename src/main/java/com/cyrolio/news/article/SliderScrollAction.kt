/*
 * Scrolls the adapter's RecyclerView so the slider row sits 100 dp below the top.
 */
package com.cyrolio.news.article

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrolio.news.toDp

class SliderScrollAction(
    private val adapter: ArticleAdapter,
    private val holder: ArticleAdapter.SliderViewHolder
) : () -> Unit {

    override fun invoke() {
        // A null recycler or layout manager makes this a no-op. A non-null manager of another type
        // throws on the cast.
        val layoutManager: LinearLayoutManager? =
            adapter.recyclerView?.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(
            holder.adapterPosition,
            100.toDp(holder.itemView.context)
        )
    }
}
