/*
 * Root Dagger component that injects App; App.applicationInjector builds it through the generated
 * builder, which takes the App instance.
 */
package com.cyrolio.intouch.di

import com.cyrolio.intouch.App
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityBuilder::class])
interface AppComponent : AndroidInjector<App> {
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<App>()
}
