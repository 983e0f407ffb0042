/*
 * Registers MainActivity for Dagger Android injection, giving it a subcomponent that also includes
 * FragmentProvider's fragment injectors.
 */
package com.cyrolio.intouch.di

import com.cyrolio.intouch.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {
    @ContributesAndroidInjector(
            modules = [
                FragmentProvider::class
            ]
    )
    abstract fun bindMainActivity(): MainActivity
}
