/*
 * Declares a subcomponent for FavoriteFragment and puts its builder into the map of
 * AndroidInjector factories under FavoriteFragment.class. A dispatching injector looks up that key
 * when a FavoriteFragment asks to be injected.
 */
package com.cyrolio.intouch.di;

import com.cyrolio.intouch.ui.FavoriteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent.class
    }
)
public abstract class FragmentProvider_ProvideFavoriteFragmentFactory {
  private FragmentProvider_ProvideFavoriteFragmentFactory() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavoriteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoriteFragmentSubcomponent.Builder builder);

  // Declares no modules, so injection relies only on bindings visible from the enclosing
  // component.
  @Subcomponent
  public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteFragment> {
    }
  }
}
