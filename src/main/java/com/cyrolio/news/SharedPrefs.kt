/*
 * Stores the user's settings flags and the favorites list in two separate preference files.
 * Favorites are serialized as one JSON string with Gson. Every add or remove first reads the list
 * through getFavorites, which prefers the in-memory FavoriteState copy. It then writes the changed
 * list to FavoriteState and to disk, so both stay in step.
 */
package com.cyrolio.news

import android.content.Context

import com.cyrolio.news.models.Teaser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SharedPrefs {
    companion object {

        private const val KEY_PREFS_SETTINGS = "com.cyrolio.settings"
        private const val KEY_ANALYTICS_TRACKING_ENABLED = "analytics_tracking_enabled"
        private const val KEY_IVW_TRACKING_ENABLED = "ivw_tracking_enabled"
        private const val KEY_PUSH_ENABLED = "push_enabled"

        /**
         * Each flag defaults to true when it has never been written, so a fresh install starts
         * with all three enabled.
         */
        fun isGAEnabled(context: Context): Boolean {
            return context.getSharedPreferences(KEY_PREFS_SETTINGS, Context.MODE_PRIVATE)
                .getBoolean(KEY_ANALYTICS_TRACKING_ENABLED, true)
        }

        fun setGAEnabled(context: Context, enabled: Boolean) {
            // apply() writes the change to disk asynchronously and does not report failure.
            context.getSharedPreferences(KEY_PREFS_SETTINGS, Context.MODE_PRIVATE).edit()
                .also {
                    it.putBoolean(KEY_ANALYTICS_TRACKING_ENABLED, enabled)
                }.apply()
        }

        fun isPushEnabled(context: Context): Boolean {
            return context.getSharedPreferences(KEY_PREFS_SETTINGS, Context.MODE_PRIVATE)
                .getBoolean(KEY_PUSH_ENABLED, true)
        }

        fun setPushEnabled(context: Context, enabled: Boolean) {
            context.getSharedPreferences(KEY_PREFS_SETTINGS, Context.MODE_PRIVATE).edit()
                .also {
                    it.putBoolean(KEY_PUSH_ENABLED, enabled)
                }.apply()
        }

        fun isIVWEnabled(context: Context): Boolean {
            return context.getSharedPreferences(KEY_PREFS_SETTINGS, Context.MODE_PRIVATE)
                .getBoolean(KEY_IVW_TRACKING_ENABLED, true)
        }

        fun setIVWEnabled(context: Context, enabled: Boolean) {
            context.getSharedPreferences(KEY_PREFS_SETTINGS, Context.MODE_PRIVATE).edit()
                .also {
                    it.putBoolean(KEY_IVW_TRACKING_ENABLED, enabled)
                }.apply()
        }

        private const val PREFS_KEY = "favorites"
        private const val FAVORITES_KEY = "_favorites"

        /**
         * Writes through commit(), which runs synchronously on the calling thread, unlike the
         * settings setters. The whole list is replaced each time.
         */
        private fun saveFavorites(context: Context, favorites: MutableList<Teaser>) {
            context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit()
                .also {
                    it.putString(FAVORITES_KEY, Gson().toJson(favorites))
                }.commit()
        }

        fun addFavorite(context: Context, teaser: Teaser) {

            val currentFavorites = getFavorites(context)
            // The list is not checked for an existing entry with the same assetId, so adding the
            // same teaser twice stores it twice.
            currentFavorites.add(teaser)
            // When the cache was already filled, this is the same list object, mutated in place.
            FavoriteState.favorites = currentFavorites
            saveFavorites(context, currentFavorites)

        }

        fun removeFavorite(context: Context, teaser: Teaser) {
            val currentFavorites = getFavorites(context)
            // Matches by assetId, so a different Teaser instance with the same id removes the
            // stored one. If nothing matches, remove(null) leaves the list unchanged, but the list
            // is still saved.
            val removeItem = currentFavorites.find {
                it.assetId == teaser.assetId
            }

            currentFavorites.remove(removeItem)
            FavoriteState.favorites = currentFavorites

            saveFavorites(context, currentFavorites)
        }

        fun getFavorites(context: Context): MutableList<Teaser> {
            // An empty cache is treated as unloaded, so an empty favorites list is read again from
            // preferences on each call.
            return if (FavoriteState.favorites.size > 0) FavoriteState.favorites
            else getFavoritesFromPrefs(context)
        }

        fun getFavoritesFromPrefs(context: Context): MutableList<Teaser> {
            val sharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
            // Without the key, a new empty ArrayList is returned; nothing is written until a
            // favorite is added.
            return if (sharedPreferences.contains(FAVORITES_KEY)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Teaser objects instead of untyped maps.
                val type = object : TypeToken<MutableList<Teaser>>() {}.type
                Gson().fromJson(sharedPreferences.getString(FAVORITES_KEY, null), type)
            } else {
                ArrayList()
            }
        }
    }
}
