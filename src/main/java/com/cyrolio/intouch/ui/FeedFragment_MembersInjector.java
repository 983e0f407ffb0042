/*
 * Injects a FeedFragment: first the child-fragment injector on its DaggerFragment base, then its
 * own composerService field. Each injector instance keeps the two providers passed to create or to
 * the constructor, and asks them for values only when injectMembers runs.
 */
package com.cyrolio.intouch.ui;

import androidx.fragment.app.Fragment;

import com.cyrolio.news.api.ComposerService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ComposerService> composerServiceProvider;

  public FeedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ComposerService> composerServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.composerServiceProvider = composerServiceProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ComposerService> composerServiceProvider) {
    return new FeedFragment_MembersInjector(childFragmentInjectorProvider, composerServiceProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Runs after the base-class member is set, so by the time composerService is assigned, the
    // child-fragment injector is already in place.
    injectComposerService(instance, composerServiceProvider.get());
  }

  /**
   * Writes straight into the field, so that field must be visible from this package; it can also
   * be called on its own to set or replace the service.
   */
  public static void injectComposerService(FeedFragment instance,
      ComposerService composerService) {
    instance.composerService = composerService;
  }
}
