/*
 * Builds the application's dependency graph. The builder takes the App and an AppModule, and the
 * component fills the App's five dispatching injectors, which look up MainActivity by class to
 * create a per-activity subcomponent. That subcomponent holds builders for four fragment
 * subcomponents keyed by fragment class. Each fragment subcomponent fills the fragment's child
 * injector, and three of them also set a ComposerService taken from the shared AppModule. This
 * class caches nothing: maps, dispatching injectors, builders and subcomponents are created anew
 * on each call.
 */
package com.cyrolio.intouch.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.cyrolio.intouch.App;
import com.cyrolio.intouch.MainActivity;
import com.cyrolio.intouch.ui.DetailFragment;
import com.cyrolio.intouch.ui.DetailFragment_MembersInjector;
import com.cyrolio.intouch.ui.FavoriteFragment;
import com.cyrolio.intouch.ui.FeedFragment;
import com.cyrolio.intouch.ui.FeedFragment_MembersInjector;
import com.cyrolio.intouch.ui.SearchResultsFragment;
import com.cyrolio.intouch.ui.SearchResultsFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once in initialize and read by both map getters. Each get returns a new MainActivity
   * builder, so every activity injection gets its own subcomponent.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Kept here so the inner fragment subcomponents can pass it to the ComposerService proxy on each
   * injection.
   */
  private final AppModule appModule;

  /**
   * Reached only through Builder.build, which supplies a non-null App and an AppModule.
   */
  private DaggerAppComponent(AppModule appModuleParam, App appParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, appParam);
  }

  /**
   * Returns a fresh builder, and build throws unless seedInstance was called first.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Single-entry map keyed by MainActivity.class and shared by every top-level dispatching
   * injector. Only MainActivity resolves through them, and a receiver, service or other class
   * finds no factory here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The double raw cast lets a Provider of the MainActivity builder pass as a Provider of
    // AndroidInjector.Factory, which generics alone reject. It holds at runtime because that
    // builder is such a factory.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
        MainActivity.class,
        ((Provider) (Provider) mainActivitySubcomponentBuilderProvider));
  }

  /**
   * Rebuilt on every call from a new map. The string-keyed map passed second is empty, so only the
   * class keys count.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Uses the same MainActivity-only map as the activity injector, so a receiver passed to it has
   * no matching factory.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Serves android.app.Fragment at application level. The four fragment classes are registered
   * only in the activity subcomponent's map, not here.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Like the other four, this injector is rebuilt per call from the one-entry map.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final App appParam) {
    // The anonymous Provider makes a new MainActivitySubcomponentBuilder on each get. As an inner
    // class, the builder and its subcomponent can reach this component's appModule.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * All five injector fields are set before injectSetInjected, so the App is marked injected only
   * once its injectors are in place. Returns the same instance it received.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the activity for one subcomponent. seedInstance rejects null with a
   * NullPointerException, and build throws IllegalStateException if seedInstance was never called.
   * AndroidInjector.Builder.create calls them in that order.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Per-activity graph whose four fragment builder providers are set in initialize from the
   * constructor and read by its map. Its inner fragment subcomponents reach the outer component's
   * appModule.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * Each of these four providers is created once per activity subcomponent and hands out a new
     * builder on every get.
     */
    private Provider<
            FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent.Builder>
        feedFragmentSubcomponentBuilderProvider;

    private Provider<
            FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder>
        detailFragmentSubcomponentBuilderProvider;

    private Provider<
            FragmentProvider_ProvideSearchResultsFragmentFactory.SearchResultsFragmentSubcomponent
                .Builder>
        searchResultsFragmentSubcomponentBuilderProvider;

    private Provider<
            FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent.Builder>
        favoriteFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivity seedInstance) {

      initialize(seedInstance);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Five entries, matching the capacity hint of 5: the outer MainActivity provider plus this
      // subcomponent's four fragment providers. The map is built on each call after initialize has
      // set the fields, so no null provider goes in.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
          .put(MainActivity.class, ((Provider) (Provider) mainActivitySubcomponentBuilderProvider))
          .put(FeedFragment.class, ((Provider) (Provider) feedFragmentSubcomponentBuilderProvider))
          .put(DetailFragment.class, ((Provider) (Provider) detailFragmentSubcomponentBuilderProvider))
          .put(SearchResultsFragment.class, ((Provider) (Provider) searchResultsFragmentSubcomponentBuilderProvider))
          .put(FavoriteFragment.class, ((Provider) (Provider) favoriteFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Serves androidx fragments to MainActivity and, through injectChildFragmentInjector, to each
     * fragment's children. Nested registered fragments therefore resolve against this activity's
     * map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Uses the same five-entry map for framework fragments, so a fragment whose class is not a key
     * finds no factory.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFrameworkFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must run in the constructor before any map getter, since the maps read these four fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity seedInstance) {
      this.feedFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent.Builder>() {
            @Override
            public FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent.Builder get() {
              return new FeedFragmentSubcomponentBuilder();
            }
          };
      this.detailFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder>() {
            @Override
            public FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder get() {
              return new DetailFragmentSubcomponentBuilder();
            }
          };
      this.searchResultsFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentProvider_ProvideSearchResultsFragmentFactory
                  .SearchResultsFragmentSubcomponent.Builder>() {
            @Override
            public FragmentProvider_ProvideSearchResultsFragmentFactory.SearchResultsFragmentSubcomponent.Builder get() {
              return new SearchResultsFragmentSubcomponentBuilder();
            }
          };
      this.favoriteFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent.Builder>() {
            @Override
            public FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent.Builder get() {
              return new FavoriteFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets both the support and the framework fragment injector on the activity. Each call builds
     * its own map and dispatcher.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFrameworkFragment());
      return instance;
    }

    /**
     * Follows the activity builder's rules: a null seed is rejected, build requires seedInstance
     * first, and each build yields a new subcomponent. The three fragment builders below work the
     * same way.
     */
    private final class FeedFragmentSubcomponentBuilder
        extends FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent.Builder {
      private FeedFragment seedInstance;

      @Override
      public void seedInstance(FeedFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FeedFragment.class);
        return new FeedFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class DetailFragmentSubcomponentBuilder
        extends FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent.Builder {
      private DetailFragment seedInstance;

      @Override
      public void seedInstance(DetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, DetailFragment.class);
        return new DetailFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SearchResultsFragmentSubcomponentBuilder
        extends FragmentProvider_ProvideSearchResultsFragmentFactory
            .SearchResultsFragmentSubcomponent.Builder {
      private SearchResultsFragment seedInstance;

      @Override
      public void seedInstance(SearchResultsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentProvider_ProvideSearchResultsFragmentFactory.SearchResultsFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, SearchResultsFragment.class);
        return new SearchResultsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class FavoriteFragmentSubcomponentBuilder
        extends FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent
            .Builder {
      private FavoriteFragment seedInstance;

      @Override
      public void seedInstance(FavoriteFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FavoriteFragment.class);
        return new FavoriteFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The constructor ignores its seed, and inject does all the work on the fragment it receives.
     */
    private final class FeedFragmentSubcomponentImpl
        implements FragmentProvider_ProvideFeedFragmentFactory.FeedFragmentSubcomponent {
      private FeedFragmentSubcomponentImpl(FeedFragment seedInstance) {}

      @Override
      public void inject(FeedFragment fragment) {
        injectFeedFragment(fragment);
      }

      private FeedFragment injectFeedFragment(FeedFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        // Calls the module's provideComposerService on each injection and throws
        // NullPointerException if it returns null. No instance is kept here.
        FeedFragment_MembersInjector.injectComposerService(
            instance, AppModule_ProvideComposerServiceFactory.proxyProvideComposerService(appModule));
        return instance;
      }
    }

    /**
     * Injects in the same order as FeedFragment: the child fragment injector first, then the
     * ComposerService from appModule.
     */
    private final class DetailFragmentSubcomponentImpl
        implements FragmentProvider_ProvideDetailFragmentFactory.DetailFragmentSubcomponent {
      private DetailFragmentSubcomponentImpl(DetailFragment seedInstance) {}

      @Override
      public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
      }

      private DetailFragment injectDetailFragment(DetailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        DetailFragment_MembersInjector.injectComposerService(
            instance, AppModule_ProvideComposerServiceFactory.proxyProvideComposerService(appModule));
        return instance;
      }
    }

    /**
     * Performs the same two injections as the feed and detail fragments.
     */
    private final class SearchResultsFragmentSubcomponentImpl
        implements
            FragmentProvider_ProvideSearchResultsFragmentFactory.SearchResultsFragmentSubcomponent {
      private SearchResultsFragmentSubcomponentImpl(SearchResultsFragment seedInstance) {}

      @Override
      public void inject(SearchResultsFragment fragment) {
        injectSearchResultsFragment(fragment);
      }

      private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        SearchResultsFragment_MembersInjector.injectComposerService(
            instance, AppModule_ProvideComposerServiceFactory.proxyProvideComposerService(appModule));
        return instance;
      }
    }

    private final class FavoriteFragmentSubcomponentImpl
        implements FragmentProvider_ProvideFavoriteFragmentFactory.FavoriteFragmentSubcomponent {
      private FavoriteFragmentSubcomponentImpl(FavoriteFragment seedInstance) {}

      @Override
      public void inject(FavoriteFragment fragment) {
        injectFavoriteFragment(fragment);
      }

      /**
       * FavoriteFragment receives only the child fragment injector, with no ComposerService set
       * here.
       */
      private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }
  }

  /**
   * Collects the App and the AppModule for one component.
   */
  private static final class Builder extends AppComponent.Builder {
    private AppModule appModule;

    private App seedInstance;

    @Override
    public void seedInstance(App instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppComponent build() {
      // A default AppModule is created while the field is still null, so build works with only the
      // App seeded.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming App when seedInstance was not called, after the module
      // default is in place.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      return new DaggerAppComponent(appModule, seedInstance);
    }
  }
}
