/*
 * Gives a SearchResultsFragment the same two injected values as the feed and detail fragments: the
 * child-fragment injector stored by DaggerFragment and a ComposerService in the fragment's own
 * field. The providers are stored once and queried on each injectMembers call, with the base-class
 * member set first.
 */
package com.cyrolio.intouch.ui;

import androidx.fragment.app.Fragment;

import com.cyrolio.news.api.ComposerService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ComposerService> composerServiceProvider;

  public SearchResultsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ComposerService> composerServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.composerServiceProvider = composerServiceProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ComposerService> composerServiceProvider) {
    return new SearchResultsFragment_MembersInjector(childFragmentInjectorProvider, composerServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // If the first provider's get() throws, injection stops here and composerService is left
    // unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectComposerService(instance, composerServiceProvider.get());
  }

  /**
   * A direct field write with no null check, so passing null leaves the fragment without a
   * service.
   */
  public static void injectComposerService(SearchResultsFragment instance,
      ComposerService composerService) {
    instance.composerService = composerService;
  }
}
