/*
 * On invocation, records consent under "consent_" plus the embed type. It then asks the adapter to
 * rebind the holder's current row.
 */
package com.cyrolio.news.article

import com.cyrolio.news.models.Embed
import com.cyrolio.utils.ConsentUtils

class EmbedConsentClick(
    private val holder: ArticleAdapter.EmbedViewHolder,
    private val embed: Embed,
    private val adapter: ArticleAdapter
) : () -> Unit {
    override fun invoke() {
        ConsentUtils.setAdditionalConsent(
            holder.itemView.context,
            "consent_${embed.embedType}",
            true
        )

        adapter.notifyItemChanged(holder.adapterPosition)
    }
}
