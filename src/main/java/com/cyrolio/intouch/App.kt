/*
 * Application class: Dagger builds the app injector from this instance, and onCreate sets up
 * process-wide state for ads, tracking and favorites after the base setup.
 */
package com.cyrolio.intouch

import com.cyrolio.intouch.di.DaggerAppComponent
import com.cyrolio.masterapp.MasterApplication
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.SharedPrefs
import com.cyrolio.utils.AdUtils
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class App : MasterApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().create(this)

    override fun onCreate() {
        super.onCreate()
        // Set first, because TrackingUtils.trackView reads this lateinit context and would throw
        // if it were read before being set.
        TrackingUtils.context = this
        AdUtils.initAds(applicationInfo.loadLabel(packageManager).toString(), getString(com.cyrolio.R.string.web_url))
        AdUtils.initTaboola(this)
        FavoriteState.favorites = SharedPrefs.getFavoritesFromPrefs(this)
    }
}
