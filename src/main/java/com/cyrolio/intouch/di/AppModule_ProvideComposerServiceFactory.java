/*
 * Wraps AppModule's provideComposerService as a Dagger Factory. Both get and the static proxy call
 * the module on every request and keep no instance.
 */
package com.cyrolio.intouch.di;

import com.cyrolio.news.api.ComposerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideComposerServiceFactory implements Factory<ComposerService> {
  private final AppModule module;

  public AppModule_ProvideComposerServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ComposerService get() {
    return proxyProvideComposerService(module);
  }

  public static AppModule_ProvideComposerServiceFactory create(AppModule module) {
    return new AppModule_ProvideComposerServiceFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when the module
   * returns null, so an injected ComposerService is never null.
   */
  public static ComposerService proxyProvideComposerService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideComposerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
