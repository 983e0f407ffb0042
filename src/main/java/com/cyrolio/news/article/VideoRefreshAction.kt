/*
 * Asks the adapter to rebind the video holder's row at its current position.
 */
package com.cyrolio.news.article

class VideoRefreshAction(
    private val adapter: ArticleAdapter,
    private val holder: ArticleAdapter.VideoViewHolder
) : () -> Unit {
    override fun invoke() {
        adapter.notifyItemChanged(holder.adapterPosition)
    }

}
