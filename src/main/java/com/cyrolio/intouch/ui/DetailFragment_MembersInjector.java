/*
 * Sets up a DetailFragment's injected state in two steps: first the child-fragment injector held
 * by the DaggerFragment base class, then the composerService field declared on the fragment
 * itself. Both values come from providers stored at construction, and those providers are asked
 * again on every injectMembers call.
 */
package com.cyrolio.intouch.ui;

import androidx.fragment.app.Fragment;

import com.cyrolio.news.api.ComposerService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ComposerService> composerServiceProvider;

  public DetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ComposerService> composerServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.composerServiceProvider = composerServiceProvider;
  }

  public static MembersInjector<DetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ComposerService> composerServiceProvider) {
    return new DetailFragment_MembersInjector(childFragmentInjectorProvider, composerServiceProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // The base-class member is set first, then the fragment's own field; neither value is cached
    // here, since each injection makes its own get() call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectComposerService(instance, composerServiceProvider.get());
  }

  /**
   * Static, so it can also be called with an instance and a value obtained elsewhere; it writes
   * the field directly, so composerService on DetailFragment cannot be private.
   */
  public static void injectComposerService(DetailFragment instance,
      ComposerService composerService) {
    instance.composerService = composerService;
  }
}
