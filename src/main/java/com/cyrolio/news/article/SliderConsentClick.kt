/*
 * On invocation, records consent under "consent_" plus the embed type. It then rebinds the
 * position fixed at construction, not the holder's current position.
 */
package com.cyrolio.news.article

import com.cyrolio.news.models.Embed
import com.cyrolio.utils.ConsentUtils

class SliderConsentClick(
    private val holder: ArticleAdapter.SliderViewHolder,
    private val embed: Embed,
    private val adapter: ArticleAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        ConsentUtils.setAdditionalConsent(
            holder.itemView.context,
            "consent_${embed.embedType}",
            true
        )

        adapter.notifyItemChanged(position)
    }
}
