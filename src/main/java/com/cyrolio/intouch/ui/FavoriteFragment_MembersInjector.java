/*
 * Supplies a FavoriteFragment with the child-fragment injector that its DaggerFragment base class
 * holds; no field of FavoriteFragment itself is injected here. The injector comes from a provider
 * passed to the constructor or to create.
 */
package com.cyrolio.intouch.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FavoriteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FavoriteFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // A fresh get() on each call, so two fragments injected one after the other each receive what
    // the provider returns at that time.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
