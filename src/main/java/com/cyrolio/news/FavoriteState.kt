/*
 * Holds the process-wide in-memory favorites list, matched by assetId rather than by object
 * identity.
 */
package com.cyrolio.news

import com.cyrolio.news.models.Teaser

class FavoriteState {
    companion object {
        var favorites : MutableList<Teaser> = mutableListOf()

        fun isFavorite(teaser : Teaser) : Boolean {
            return favorites.find { teaser.assetId == it.assetId } != null
        }
    }
}
