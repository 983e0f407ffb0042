/*
 * Declares the DetailFragment subcomponent and binds its builder into the class-keyed map of
 * AndroidInjector factories. A dispatching injector given a DetailFragment finds this builder
 * there and builds a subcomponent to inject it.
 */
package com.cyrolio.intouch.di;

import com.cyrolio.intouch.ui.DetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.class
    }
)
public abstract class FragmentProvider_ProvideDetailFragmentFactory {
  private FragmentProvider_ProvideDetailFragmentFactory() {
  }

  @Binds
  @IntoMap
  @ClassKey(DetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailFragmentSubcomponent.Builder builder);

  // Lists no modules of its own, so every binding it uses comes from its parent.
  @Subcomponent
  public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DetailFragment> {
    }
  }
}
