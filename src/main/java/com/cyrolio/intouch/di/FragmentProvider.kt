/*
 * Declares Dagger injectors for the four UI fragments; ActivityBuilder installs this module under
 * MainActivity's injector, so these fragments are injected within MainActivity's subcomponent.
 */
package com.cyrolio.intouch.di

import com.cyrolio.intouch.ui.DetailFragment
import com.cyrolio.intouch.ui.FavoriteFragment
import com.cyrolio.intouch.ui.FeedFragment
import com.cyrolio.intouch.ui.SearchResultsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentProvider {

    /**
     * Each method's return type alone selects the fragment that gets an injector; the method names
     * play no part in injection.
     */
    @ContributesAndroidInjector
    abstract fun provideFeedFragmentFactory(): FeedFragment

    @ContributesAndroidInjector
    abstract fun provideDetailFragmentFactory(): DetailFragment

    @ContributesAndroidInjector
    abstract fun provideFavoriteFragmentFactory(): FavoriteFragment

    @ContributesAndroidInjector
    abstract fun provideSearchResultsFragmentFactory(): SearchResultsFragment
}
