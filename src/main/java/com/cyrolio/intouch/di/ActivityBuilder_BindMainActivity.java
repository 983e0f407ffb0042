/*
 * Registers a Dagger subcomponent for MainActivity and binds its builder into the class-keyed map
 * of injector factories. A dispatching injector can then look up MainActivity and build a
 * subcomponent that installs FragmentProvider.
 */
package com.cyrolio.intouch.di;

import com.cyrolio.intouch.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
    }
)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {
  }

  // The builder can serve as the map value because AndroidInjector.Builder implements
  // AndroidInjector.Factory.
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = FragmentProvider.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
  }
}
