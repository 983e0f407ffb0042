/*
 * Supplies ComposerService to the graph, created from an app name and an API key on each
 * injection.
 */
package com.cyrolio.intouch.di

import com.cyrolio.news.api.ComposerService
import dagger.Module
import dagger.Provides

@Module
class AppModule {
    @Provides
    fun provideComposerService(): ComposerService = ComposerService.create(
        "intouch",
        "YOUR_API_KEY"
    )
}
