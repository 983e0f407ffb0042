/*
 * Binds the FeedFragment subcomponent's builder, as an AndroidInjector factory, into the
 * class-keyed map. Injecting a FeedFragment through a dispatching injector then creates a fresh
 * subcomponent from this builder.
 */
package com.cyrolio.intouch.di;

import com.cyrolio.intouch.ui.FeedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent.class
    }
)
public abstract class FragmentProvider_ProvideFeedFragmentFactory {
  private FragmentProvider_ProvideFeedFragmentFactory() {
  }

  @Binds
  @IntoMap
  @ClassKey(FeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedFragmentSubcomponent.Builder builder);

  // Has no modules and inherits its bindings from the parent component.
  @Subcomponent
  public interface FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedFragment> {
    }
  }
}
