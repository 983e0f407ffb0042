/*
 * Declares a subcomponent for SearchResultsFragment and registers its builder as an
 * AndroidInjector factory keyed by SearchResultsFragment.class. The dispatching injector finds it
 * by the fragment's class, seeds the builder with the fragment and builds the subcomponent to
 * inject it.
 */
package com.cyrolio.intouch.di;

import com.cyrolio.intouch.ui.SearchResultsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        FragmentProvider_ProvideSearchResultsFragmentFactory.SearchResultsFragmentSubcomponent.class
    }
)
public abstract class FragmentProvider_ProvideSearchResultsFragmentFactory {
  private FragmentProvider_ProvideSearchResultsFragmentFactory() {
  }

  @Binds
  @IntoMap
  @ClassKey(SearchResultsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchResultsFragmentSubcomponent.Builder builder);

  // Takes no modules, so its bindings come only from its parent.
  @Subcomponent
  public interface SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultsFragment> {
    }
  }
}
