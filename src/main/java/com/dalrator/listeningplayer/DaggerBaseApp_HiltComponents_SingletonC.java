/*
 * Builds and holds the application's Hilt object graph: a root component that owns the module
 * instances and the once-per-app services, and nested child components for retained activity
 * state, activities, fragments, views, view models and services. Every child keeps a reference to
 * the root and to its ancestors, so a request anywhere in the tree reaches the same cached
 * singletons through singletonC. Cached objects are created on first use by an id-switched
 * provider wrapped in DoubleCheck, which returns that same instance afterwards. Repositories and
 * view models are built afresh on each request. The root must be created through Builder, and each
 * child is reached only through its parent's builder methods.
 */
package com.dalrator.listeningplayer;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.prilania.retrofit.RetrofitModule;
import com.prilania.retrofit.RetrofitModule_ProvideOKHttpclientFactory;
import com.prilania.retrofit.RetrofitModule_ProvideRetrofitFactory;
import com.prilania.retrofit.download.DownloadModule;
import com.prilania.retrofit.download.DownloadModule_ProvideDownloadServiceFactory;
import com.prilania.retrofit.download.DownloadService;
import com.prilania.retrofit.download.RetrofitDownloader;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalrator.listeningplayer.api.ApiModule;
import com.dalrator.listeningplayer.api.ApiModule_ProvideLoginServiceFactory;
import com.dalrator.listeningplayer.api.ApiModule_ProvidePlayServiceFactory;
import com.dalrator.listeningplayer.api.ApiModule_ProvideUserServiceFactory;
import com.dalrator.listeningplayer.api.LoginService;
import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.api.UserService;
import com.dalrator.listeningplayer.model.AudioRecorder;
import com.dalrator.listeningplayer.model.TextToSpeech1;
import com.dalrator.listeningplayer.model.TextToSpeech1_Factory;
import com.dalrator.listeningplayer.model.TextToSpeech1_MembersInjector;
import com.dalrator.listeningplayer.repository.EditUserInfoRepository;
import com.dalrator.listeningplayer.repository.EditUserInfoRepository_Factory;
import com.dalrator.listeningplayer.repository.EditUserInfoRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.ImportFromWifiRepository;
import com.dalrator.listeningplayer.repository.ImportFromWifiRepository_Factory;
import com.dalrator.listeningplayer.repository.ImportFromWifiRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.ImportFromPcRepository;
import com.dalrator.listeningplayer.repository.ImportFromPcRepository_Factory;
import com.dalrator.listeningplayer.repository.ImportFromPcRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.ImportFromTextRepository;
import com.dalrator.listeningplayer.repository.ImportFromTextRepository_Factory;
import com.dalrator.listeningplayer.repository.ImportFromTextRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.LoginRepository;
import com.dalrator.listeningplayer.repository.MainRepository;
import com.dalrator.listeningplayer.repository.MainRepository_Factory;
import com.dalrator.listeningplayer.repository.MainRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.MediaConfirmRepository;
import com.dalrator.listeningplayer.repository.MediaConfirmRepository_Factory;
import com.dalrator.listeningplayer.repository.MediaConfirmRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.MediaListRepository;
import com.dalrator.listeningplayer.repository.MediaListRepository_Factory;
import com.dalrator.listeningplayer.repository.MediaListRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.MediaRepository;
import com.dalrator.listeningplayer.repository.MediaRepository_Factory;
import com.dalrator.listeningplayer.repository.MediaRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.MineRepository;
import com.dalrator.listeningplayer.repository.MineRepository_Factory;
import com.dalrator.listeningplayer.repository.MineRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.PlayRecordRepository;
import com.dalrator.listeningplayer.repository.PlayRepository;
import com.dalrator.listeningplayer.repository.PlayRepository1;
import com.dalrator.listeningplayer.repository.PlayRepository1_Factory;
import com.dalrator.listeningplayer.repository.PlayRepository1_MembersInjector;
import com.dalrator.listeningplayer.repository.StartRepository;
import com.dalrator.listeningplayer.repository.TextPlayRepository;
import com.dalrator.listeningplayer.repository.TextPlayRepository_Factory;
import com.dalrator.listeningplayer.repository.TextPlayRepository_MembersInjector;
import com.dalrator.listeningplayer.repository.WVJBWebRepository;
import com.dalrator.listeningplayer.repository.WVJBWebRepository_Factory;
import com.dalrator.listeningplayer.repository.WVJBWebRepository_MembersInjector;
import com.dalrator.listeningplayer.room.RoomModule;
import com.dalrator.listeningplayer.room.RoomModule_ProvideLongTextDaoFactory;
import com.dalrator.listeningplayer.room.RoomModule_ProvideMediaAmplitudeDaoFactory;
import com.dalrator.listeningplayer.room.RoomModule_ProvideMediaItemDaoFactory;
import com.dalrator.listeningplayer.room.RoomModule_ProvideMediaLrcDaoFactory;
import com.dalrator.listeningplayer.room.RoomModule_ProvideMediaOriTextDaoFactory;
import com.dalrator.listeningplayer.room.RoomModule_ProvidePlayConfigDaoFactory;
import com.dalrator.listeningplayer.room.table.LongTextDao;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaLrcDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;
import com.dalrator.listeningplayer.room.table.PlayConfigDao;
import com.dalrator.listeningplayer.view.ChangePwdActivity;
import com.dalrator.listeningplayer.view.EditUserInfoActivity;
import com.dalrator.listeningplayer.view.GuideActivity;
import com.dalrator.listeningplayer.view.ImportFromPcActivity;
import com.dalrator.listeningplayer.view.ImportFromTextActivity;
import com.dalrator.listeningplayer.view.ImportFromWifiActivity;
import com.dalrator.listeningplayer.view.LoginActivity;
import com.dalrator.listeningplayer.view.MainActivity;
import com.dalrator.listeningplayer.view.MediaConfirmActivity;
import com.dalrator.listeningplayer.view.MediaFolderDialog;
import com.dalrator.listeningplayer.view.MediaFolderDialog_MembersInjector;
import com.dalrator.listeningplayer.view.MediaListActivity;
import com.dalrator.listeningplayer.view.MediaListFragment;
import com.dalrator.listeningplayer.view.MineFragment;
import com.dalrator.listeningplayer.view.PlayActivity;
import com.dalrator.listeningplayer.view.PlayRecordActivity;
import com.dalrator.listeningplayer.view.RecordAudioDialog;
import com.dalrator.listeningplayer.view.RegisterActivity;
import com.dalrator.listeningplayer.view.SplashActivity;
import com.dalrator.listeningplayer.view.TextPlayActivity;
import com.dalrator.listeningplayer.view.WVJBActivity;
import com.dalrator.listeningplayer.view.WVJBWebFragment;
import com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel;
import com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel;
import com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.GuideViewModel;
import com.dalrator.listeningplayer.viewmodel.GuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel;
import com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel;
import com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel;
import com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.LoginViewModel;
import com.dalrator.listeningplayer.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.MainViewModel;
import com.dalrator.listeningplayer.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel;
import com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.MediaListViewModel;
import com.dalrator.listeningplayer.viewmodel.MediaListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.MineViewModel;
import com.dalrator.listeningplayer.viewmodel.MineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel;
import com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.PlayViewModel;
import com.dalrator.listeningplayer.viewmodel.PlayViewModel1;
import com.dalrator.listeningplayer.viewmodel.PlayViewModel1_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.PlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.RecordAudioViewModel;
import com.dalrator.listeningplayer.viewmodel.RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.RegisterViewModel;
import com.dalrator.listeningplayer.viewmodel.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.SplashViewModel;
import com.dalrator.listeningplayer.viewmodel.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.TextPlayViewModel;
import com.dalrator.listeningplayer.viewmodel.TextPlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel;
import com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Its inner builders create each child component with links to the root and to
 * that child's ancestors. The suppressed warnings cover the unchecked (T) casts in the
 * SwitchingProvider classes and the raw Provider casts in getHiltViewModelMap.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBaseApp_HiltComponents_SingletonC extends BaseApp_HiltComponents.SingletonC {
  // Module instances are stored so that SwitchingProvider.get can call their provide methods at
  // first use, long after construction; the constructor receives all four from Builder.build,
  // which never passes null.
  private final ApiModule apiModule;

  private final ApplicationContextModule applicationContextModule;

  private final DownloadModule downloadModule;

  private final RoomModule roomModule;

  // Self-reference handed to every nested builder, component and provider; they are static nested
  // classes, so they reach the root's fields only through this reference, and it is the same
  // object in every child.
  private final DaggerBaseApp_HiltComponents_SingletonC singletonC = this;

  // Each of the twelve provider fields from here on is assigned exactly once in initialize and,
  // through its DoubleCheck wrapper, yields one shared instance for the life of this component;
  // all of them are null until initialize has run.
  private Provider<DownloadService> provideDownloadServiceProvider;

  private Provider<LoginService> provideLoginServiceProvider;

  private Provider<LongTextDao> provideLongTextDaoProvider;

  private Provider<MediaAmplitudeDao> provideMediaAmplitudeDaoProvider;

  private Provider<MediaItemDao> provideMediaItemDaoProvider;

  private Provider<MediaLrcDao> provideMediaLrcDaoProvider;

  private Provider<MediaOriTextDao> provideMediaOriTextDaoProvider;

  private Provider<OkHttpClient> provideOKHttpclientProvider;

  private Provider<PlayConfigDao> providePlayConfigDaoProvider;

  private Provider<MediaService> providePlayServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  // Private, so the only way in is builder() followed by Builder.build, which guarantees that all
  // four module arguments are non-null by the time they are stored here.
  private DaggerBaseApp_HiltComponents_SingletonC(ApiModule apiModuleParam,
      ApplicationContextModule applicationContextModuleParam, DownloadModule downloadModuleParam,
      RoomModule roomModuleParam) {
    this.apiModule = apiModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.downloadModule = downloadModuleParam;
    this.roomModule = roomModuleParam;
    // Runs after the four module fields are stored; the providers it creates do not touch the
    // modules until their first get(), and by then the fields are final and set.
    initialize(apiModuleParam, applicationContextModuleParam, downloadModuleParam, roomModuleParam);

  }

  // Each call returns a new, empty Builder; two builders share no state, and each build() makes a
  // separate root with its own caches.
  public static Builder builder() {
    return new Builder();
  }

  // The order of these assignments does not affect correctness: a SwitchingProvider reads the
  // other provider fields only inside get(), and no get() can run before the constructor returns.
  // Each id must match a case label in SwitchingProvider.get; for example id 2 creates the
  // OkHttpClient and id 0 the MediaService.
  @SuppressWarnings("unchecked")
  private void initialize(final ApiModule apiModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final DownloadModule downloadModuleParam, final RoomModule roomModuleParam) {
    // DoubleCheck.provider memoizes the first value it gets, so the OkHttpClient is built once and
    // then reused by the Retrofit binding; a bare SwitchingProvider would build a new client on
    // every request.
    this.provideOKHttpclientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 2));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 1));
    // Worked chain: the first providePlayServiceProvider.get() runs case 0, which calls
    // provideRetrofitProvider.get() and so case 1, which calls provideOKHttpclientProvider.get()
    // and so case 2. Later requests for UserService (id 7) or LoginService (id 8) reuse that same
    // cached Retrofit and client.
    this.providePlayServiceProvider = DoubleCheck.provider(new SwitchingProvider<MediaService>(singletonC, 0));
    // DownloadService and the six DAOs come straight from their modules and depend on no other
    // binding, so the order in which they are first requested does not matter.
    this.provideDownloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<DownloadService>(singletonC, 3));
    this.provideMediaItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<MediaItemDao>(singletonC, 4));
    this.provideMediaLrcDaoProvider = DoubleCheck.provider(new SwitchingProvider<MediaLrcDao>(singletonC, 5));
    this.provideMediaAmplitudeDaoProvider = DoubleCheck.provider(new SwitchingProvider<MediaAmplitudeDao>(singletonC, 6));
    this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonC, 7));
    this.provideLoginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonC, 8));
    this.provideLongTextDaoProvider = DoubleCheck.provider(new SwitchingProvider<LongTextDao>(singletonC, 9));
    this.provideMediaOriTextDaoProvider = DoubleCheck.provider(new SwitchingProvider<MediaOriTextDao>(singletonC, 10));
    this.providePlayConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<PlayConfigDao>(singletonC, 11));
  }

  // The body is empty: nothing is injected into BaseApp, so calling this leaves the instance
  // unchanged.
  @Override
  public void injectBaseApp(BaseApp baseApp) {
  }

  // Returns an empty, unmodifiable set, so this component adds no Boolean values for the fragment
  // context flag.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  // Every call returns a new builder, and each build() on it makes a new ActivityRetainedCImpl
  // that shares only the root's singletons with the others.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Every call returns a new builder; service components hang directly off the root and have no
  // activity ancestors.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // One class serves all twelve root bindings by branching on id instead of having one provider
  // class per binding. It caches nothing itself; caching comes from the DoubleCheck wrapper set up
  // in initialize, so calling get() on an unwrapped instance would build a new object each time.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    /**
     * Chooses the case in get(); it is fixed at construction and must lie in 0 to 11.
     */
    private final int id;

    SwitchingProvider(DaggerBaseApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Cases that need another binding call the wrapped provider field on singletonC, never a
      // SwitchingProvider directly, so their dependencies come from the cache and are shared.
      switch (id) {
        case 0: // com.dalrator.listeningplayer.api.MediaService 
        // MediaService is created from the shared Retrofit, so it and the services in cases 7 and
        // 8 all sit on one Retrofit instance and one OkHttpClient.
        return (T) ApiModule_ProvidePlayServiceFactory.providePlayService(singletonC.apiModule, singletonC.provideRetrofitProvider.get());

        case 1: // retrofit2.Retrofit 
        return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit(singletonC.provideOKHttpclientProvider.get());

        case 2: // okhttp3.OkHttpClient 
        // Takes no arguments: the OkHttpClient depends on nothing else in the graph, which ends
        // the chain started by cases 0, 7 and 8.
        return (T) RetrofitModule_ProvideOKHttpclientFactory.provideOKHttpclient();

        case 3: // com.prilania.retrofit.download.DownloadService 
        // DownloadService does not go through the shared Retrofit here; it is built from the
        // DownloadModule instance alone.
        return (T) DownloadModule_ProvideDownloadServiceFactory.provideDownloadService(singletonC.downloadModule);

        case 4: // com.dalrator.listeningplayer.room.table.MediaItemDao 
        // All six DAO bindings (ids 4, 5, 6, 9, 10 and 11) take only the RoomModule instance, so
        // none of them depends on another binding in this switch.
        return (T) RoomModule_ProvideMediaItemDaoFactory.provideMediaItemDao(singletonC.roomModule);

        case 5: // com.dalrator.listeningplayer.room.table.MediaLrcDao 
        return (T) RoomModule_ProvideMediaLrcDaoFactory.provideMediaLrcDao(singletonC.roomModule);

        case 6: // com.dalrator.listeningplayer.room.table.MediaAmplitudeDao 
        return (T) RoomModule_ProvideMediaAmplitudeDaoFactory.provideMediaAmplitudeDao(singletonC.roomModule);

        case 7: // com.dalrator.listeningplayer.api.UserService 
        return (T) ApiModule_ProvideUserServiceFactory.provideUserService(singletonC.apiModule, singletonC.provideRetrofitProvider.get());

        case 8: // com.dalrator.listeningplayer.api.LoginService 
        return (T) ApiModule_ProvideLoginServiceFactory.provideLoginService(singletonC.apiModule, singletonC.provideRetrofitProvider.get());

        case 9: // com.dalrator.listeningplayer.room.table.LongTextDao 
        return (T) RoomModule_ProvideLongTextDaoFactory.provideLongTextDao(singletonC.roomModule);

        case 10: // com.dalrator.listeningplayer.room.table.MediaOriTextDao 
        return (T) RoomModule_ProvideMediaOriTextDaoFactory.provideMediaOriTextDao(singletonC.roomModule);

        case 11: // com.dalrator.listeningplayer.room.table.PlayConfigDao 
        return (T) RoomModule_ProvidePlayConfigDaoFactory.providePlayConfigDao(singletonC.roomModule);

        // An id outside 0 to 11 means initialize and this switch disagree; the AssertionError
        // carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Takes no seed values, so build() cannot fail; each call yields a fresh retained component
  // linked to the same root.
  private static final class ActivityRetainedCBuilder implements BaseApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BaseApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Collects the Activity that seeds a new activity component; the retained component passed in
  // becomes the new component's parent.
  private static final class ActivityCBuilder implements BaseApp_HiltComponents.ActivityC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so a null activity fails at this
     * call rather than later in build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called, so an activity component
      // is never made without its seed.
      checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // The links to the root, retained and activity components are fixed when the activity creates
  // this builder; only the Fragment is supplied afterwards.
  private static final class FragmentCBuilder implements BaseApp_HiltComponents.FragmentC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once with NullPointerException and returns this so the call can be chained
      // into build().
      this.fragment = checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component that sits under a fragment component, so it carries all three
  // ancestors plus that fragment component.
  private static final class ViewWithFragmentCBuilder implements BaseApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called before build().
      checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a view component directly under an activity, with no fragment in its chain; compare
  // ViewWithFragmentCBuilder, which also carries a fragment component.
  private static final class ViewCBuilder implements BaseApp_HiltComponents.ViewC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called before build().
      checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // A new one is made for each factory or builder request from an activity, and its parent is the
  // retained component rather than the activity component.
  private static final class ViewModelCBuilder implements BaseApp_HiltComponents.ViewModelC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Both setters reject null at once with NullPointerException and return this so they can be
     * chained.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if savedStateHandle was never set; the handle is then shared
      // by every view model the new component creates that takes one.
      checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Its only parent link is the root.
  private static final class ServiceCBuilder implements BaseApp_HiltComponents.ServiceC.Builder {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerBaseApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = checkNotNull(service);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called before build().
      checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Keeps references to its ancestors but declares no bindings or inject methods of its own in
  // this class.
  private static final class ViewWithFragmentCImpl extends BaseApp_HiltComponents.ViewWithFragmentC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component. It fills the one dialog that needs a repository and reuses the
  // activity's view-model factory setup. Its private repository helpers mirror those in
  // ViewModelCImpl and, like them, build new objects on every call while drawing services and DAOs
  // from the root.
  private static final class FragmentCImpl extends BaseApp_HiltComponents.FragmentC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so fragments see the same set of view-model keys; each
     * call still creates a new factory with its own new ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, so a view built here reaches this fragment component
      // as well as the activity, retained and root components.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectMediaFolderDialog(MediaFolderDialog mediaFolderDialog) {
      // Routes to the private helper that sets MediaFolderDialog's repository member; the helper's
      // return value is discarded.
      injectMediaFolderDialog2(mediaFolderDialog);
    }

    /**
     * This and the next three inject methods have empty bodies, so calling them leaves the
     * fragment or dialog unchanged.
     */
    @Override
    public void injectMediaListFragment(MediaListFragment mediaListFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectRecordAudioDialog(RecordAudioDialog recordAudioDialog) {
    }

    @Override
    public void injectWVJBWebFragment(WVJBWebFragment wvjbWebFragment) {
    }

    /**
     * Sets the repository member on an instance the caller already owns. Each call builds a new
     * MediaListRepository and, with it, a new MediaRepository and two new RetrofitDownloader
     * objects, one per repository, all wrapping the single cached DownloadService.
     */
    @CanIgnoreReturnValue
    private MediaFolderDialog injectMediaFolderDialog2(MediaFolderDialog instance) {
      MediaFolderDialog_MembersInjector.injectRepository(instance, mediaListRepository());
      return instance;
    }

    /**
     * Not cached: each call constructs a new RetrofitDownloader, though every one of them wraps
     * the one DownloadService from the root.
     */
    private RetrofitDownloader retrofitDownloader() {
      return new RetrofitDownloader(singletonC.provideDownloadServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private MediaRepository injectMediaRepository(MediaRepository instance) {
      // Of the five members set here, all except the downloader are root singletons, so two
      // MediaRepository objects share their MediaService and DAOs but not their downloaders.
      MediaRepository_MembersInjector.injectPlayService(instance, singletonC.providePlayServiceProvider.get());
      MediaRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      MediaRepository_MembersInjector.injectMediaItemDao(instance, singletonC.provideMediaItemDaoProvider.get());
      MediaRepository_MembersInjector.injectMediaLrcDao(instance, singletonC.provideMediaLrcDaoProvider.get());
      MediaRepository_MembersInjector.injectMediaAmplitudeDao(instance, singletonC.provideMediaAmplitudeDaoProvider.get());
      return instance;
    }

    private MediaRepository mediaRepository() {
      // newInstance creates the object with no dependencies, so the member injection must run
      // before the repository is used.
      return injectMediaRepository(MediaRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private MediaListRepository injectMediaListRepository(MediaListRepository instance) {
      // The downloader is a new object per call, while the UserService is the root's cached one.
      MediaListRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      MediaListRepository_MembersInjector.injectUserService(instance, singletonC.provideUserServiceProvider.get());
      return instance;
    }

    private MediaListRepository mediaListRepository() {
      // The MediaRepository goes in through the constructor, while the downloader and UserService
      // are set afterwards as members; both steps complete before the instance is returned.
      return injectMediaListRepository(MediaListRepository_Factory.newInstance(mediaRepository()));
    }
  }

  // Keeps references to its ancestors but declares no bindings or inject methods of its own in
  // this class.
  private static final class ViewCImpl extends BaseApp_HiltComponents.ViewC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component. It supplies the view-model key set and the builders for the
  // fragment, view and view-model components under it. Its inject methods all have empty bodies,
  // so activities receive no member injection from this class.
  private static final class ActivityCImpl extends BaseApp_HiltComponents.ActivityC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory gets the full set of allowed view-model keys and a fresh
      // ViewModelCBuilder. A view model whose key is missing from getViewModelKeys() is not
      // resolved through this map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns one key per view model class, nineteen in all; ImmutableSet keeps the first of any
      // repeated element, and a new set is built on every call.
      return ImmutableSet.<String>of(ChangePwdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditUserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImportFromPcViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImportFromTextViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImportFromWifiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayViewModel1_HiltModules_KeyModule_ProvideFactory.provide(), PlayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TextPlayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WVJbWebViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder per call; two view model components made this way share only their
      // retained and root parents.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The activity passes itself as parent, so fragments reach this activity component and,
      // through it, the same retained and root components.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here get no fragment ancestor, unlike those from
      // FragmentCImpl.viewWithFragmentComponentBuilder.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This method and every other activity inject method below have empty bodies, so the activity
     * passed in is left unchanged.
     */
    @Override
    public void injectChangePwdActivity(ChangePwdActivity changePwdActivity) {
    }

    @Override
    public void injectEditUserInfoActivity(EditUserInfoActivity editUserInfoActivity) {
    }

    @Override
    public void injectGuideActivity(GuideActivity guideActivity) {
    }

    @Override
    public void injectImportFromPcActivity(ImportFromPcActivity importFromPcActivity) {
    }

    @Override
    public void injectImportFromTextActivity(ImportFromTextActivity importFromTextActivity) {
    }

    @Override
    public void injectImportFromWifiActivity(ImportFromWifiActivity importFromWifiActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMediaConfirmActivity(MediaConfirmActivity mediaConfirmActivity) {
    }

    @Override
    public void injectMediaListActivity(MediaListActivity mediaListActivity) {
    }

    @Override
    public void injectPlayActivity(PlayActivity playActivity) {
    }

    @Override
    public void injectPlayRecordActivity(PlayRecordActivity playRecordActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectTextPlayActivity(TextPlayActivity textPlayActivity) {
    }

    @Override
    public void injectWVJBActivity(WVJBActivity wvjbActivity) {
    }
  }

  // Creates the nineteen view models and the repositories they need. Its providers are not wrapped
  // in DoubleCheck, so each get() builds a new view model with its own new repositories, while
  // services and DAOs still come from the root's cached providers.
  private static final class ViewModelCImpl extends BaseApp_HiltComponents.ViewModelC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by SwitchingProvider and passed to the view models whose constructors take a handle,
     * ids 3, 4, 5, 8, 9, 12, 13 and 17; the other ids ignore it.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ChangePwdViewModel> changePwdViewModelProvider;

    private Provider<EditUserInfoViewModel> editUserInfoViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<ImportFromPcViewModel> importFromPcViewModelProvider;

    private Provider<ImportFromTextViewModel> importFromTextViewModelProvider;

    private Provider<ImportFromWifiViewModel> importFromWifiViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MediaConfirmViewModel> mediaConfirmViewModelProvider;

    private Provider<MediaListViewModel> mediaListViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<PlayRecordViewModel> playRecordViewModelProvider;

    private Provider<PlayViewModel1> playViewModel1Provider;

    private Provider<PlayViewModel> playViewModelProvider;

    private Provider<RecordAudioViewModel> recordAudioViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TextPlayViewModel> textPlayViewModelProvider;

    private Provider<WVJbWebViewModel> wVJbWebViewModelProvider;

    private ViewModelCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Ids 0 to 18 follow the case labels in SwitchingProvider.get; each field's id must name the
     * same view model as its declared type, or the unchecked cast in get() would hand back an
     * object of the wrong class.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.changePwdViewModelProvider = new SwitchingProvider<ChangePwdViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.editUserInfoViewModelProvider = new SwitchingProvider<EditUserInfoViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.guideViewModelProvider = new SwitchingProvider<GuideViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.importFromPcViewModelProvider = new SwitchingProvider<ImportFromPcViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.importFromTextViewModelProvider = new SwitchingProvider<ImportFromTextViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.importFromWifiViewModelProvider = new SwitchingProvider<ImportFromWifiViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.mediaConfirmViewModelProvider = new SwitchingProvider<MediaConfirmViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.mediaListViewModelProvider = new SwitchingProvider<MediaListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.mineViewModelProvider = new SwitchingProvider<MineViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.playRecordViewModelProvider = new SwitchingProvider<PlayRecordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.playViewModel1Provider = new SwitchingProvider<PlayViewModel1>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.playViewModelProvider = new SwitchingProvider<PlayViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.recordAudioViewModelProvider = new SwitchingProvider<RecordAudioViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.textPlayViewModelProvider = new SwitchingProvider<TextPlayViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.wVJbWebViewModelProvider = new SwitchingProvider<WVJbWebViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model's fully qualified class name to its provider. The raw Provider casts
      // are needed because Java generics do not treat Provider<ChangePwdViewModel> as a
      // Provider<ViewModel>. builderWithExpectedSize(19) only presizes the builder, and build()
      // throws IllegalArgumentException if a key is put twice. A new map is built on every call,
      // though the providers in it are the same fields.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(19).put("com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel", ((Provider) changePwdViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel", ((Provider) editUserInfoViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.GuideViewModel", ((Provider) guideViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel", ((Provider) importFromPcViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel", ((Provider) importFromTextViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel", ((Provider) importFromWifiViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel", ((Provider) mediaConfirmViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.MediaListViewModel", ((Provider) mediaListViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.MineViewModel", ((Provider) mineViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel", ((Provider) playRecordViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.PlayViewModel1", ((Provider) playViewModel1Provider)).put("com.dalrator.listeningplayer.viewmodel.PlayViewModel", ((Provider) playViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.RecordAudioViewModel", ((Provider) recordAudioViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.TextPlayViewModel", ((Provider) textPlayViewModelProvider)).put("com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel", ((Provider) wVJbWebViewModelProvider)).build();
    }

    @CanIgnoreReturnValue
    private EditUserInfoRepository injectEditUserInfoRepository(EditUserInfoRepository instance) {
      // Member injection on an instance made with no arguments; the UserService is the root's
      // shared one.
      EditUserInfoRepository_MembersInjector.injectUserService(instance, singletonC.provideUserServiceProvider.get());
      return instance;
    }

    private EditUserInfoRepository editUserInfoRepository() {
      return injectEditUserInfoRepository(EditUserInfoRepository_Factory.newInstance());
    }

    private LoginRepository loginRepository() {
      // LoginRepository takes its service through the constructor, so no injection step follows.
      // Each call returns a new repository around the one cached LoginService, so the ChangePwd,
      // Login and Register view models each get their own repository.
      return new LoginRepository(singletonC.provideLoginServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private ImportFromPcRepository injectImportFromPcRepository(ImportFromPcRepository instance) {
      // The downloader injected here is separate from the one inside the MediaRepository passed to
      // the constructor.
      ImportFromPcRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      return instance;
    }

    private RetrofitDownloader retrofitDownloader() {
      // Same as the fragment component's helper: a new downloader per call over the shared
      // DownloadService.
      return new RetrofitDownloader(singletonC.provideDownloadServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private MediaRepository injectMediaRepository(MediaRepository instance) {
      // Of the five members, all except the downloader are root singletons, so every
      // MediaRepository made here shares its MediaService and DAOs with the others.
      MediaRepository_MembersInjector.injectPlayService(instance, singletonC.providePlayServiceProvider.get());
      MediaRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      MediaRepository_MembersInjector.injectMediaItemDao(instance, singletonC.provideMediaItemDaoProvider.get());
      MediaRepository_MembersInjector.injectMediaLrcDao(instance, singletonC.provideMediaLrcDaoProvider.get());
      MediaRepository_MembersInjector.injectMediaAmplitudeDao(instance, singletonC.provideMediaAmplitudeDaoProvider.get());
      return instance;
    }

    private MediaRepository mediaRepository() {
      return injectMediaRepository(MediaRepository_Factory.newInstance());
    }

    private ImportFromPcRepository importFromPcRepository() {
      // Worked count: one call creates an ImportFromPcRepository, one MediaRepository and two
      // RetrofitDownloader objects, one inside the MediaRepository and one injected afterwards.
      // The MediaService passed to the constructor and the one inside the MediaRepository are the
      // same cached instance.
      return injectImportFromPcRepository(ImportFromPcRepository_Factory.newInstance(singletonC.providePlayServiceProvider.get(), mediaRepository()));
    }

    @CanIgnoreReturnValue
    private ImportFromTextRepository injectImportFromTextRepository(ImportFromTextRepository instance) {
      // Sets five members; the MediaRepository and downloader are new per call, so this repository
      // shares neither with any other view model's repositories.
      ImportFromTextRepository_MembersInjector.injectPlayService(instance, singletonC.providePlayServiceProvider.get());
      ImportFromTextRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      ImportFromTextRepository_MembersInjector.injectMediaRepository(instance, mediaRepository());
      ImportFromTextRepository_MembersInjector.injectLongTextDao(instance, singletonC.provideLongTextDaoProvider.get());
      ImportFromTextRepository_MembersInjector.injectMediaOriTextDao(instance, singletonC.provideMediaOriTextDaoProvider.get());
      return instance;
    }

    private ImportFromTextRepository importFromTextRepository() {
      // One call here creates the repository, one MediaRepository and two downloaders, as in
      // importFromPcRepository, plus reads of two cached DAOs.
      return injectImportFromTextRepository(ImportFromTextRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private ImportFromWifiRepository injectImportFromWifiRepository(
        ImportFromWifiRepository instance) {
      // Its only member is a new MediaRepository, which in turn carries its own downloader.
      ImportFromWifiRepository_MembersInjector.injectMediaRepository(instance, mediaRepository());
      return instance;
    }

    private ImportFromWifiRepository importFromWifiRepository() {
      return injectImportFromWifiRepository(ImportFromWifiRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private MainRepository injectMainRepository(MainRepository instance) {
      // Both services sit on the root's single Retrofit instance, so they share one OkHttpClient.
      MainRepository_MembersInjector.injectLoginService(instance, singletonC.provideLoginServiceProvider.get());
      MainRepository_MembersInjector.injectUserService(instance, singletonC.provideUserServiceProvider.get());
      return instance;
    }

    private MainRepository mainRepository() {
      return injectMainRepository(MainRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private MediaConfirmRepository injectMediaConfirmRepository(
        MediaConfirmRepository instance) {
      // Its only member is a new MediaRepository, built with the same helper as the other
      // repositories in this class.
      MediaConfirmRepository_MembersInjector.injectMediaRepository(instance, mediaRepository());
      return instance;
    }

    private MediaConfirmRepository mediaConfirmRepository() {
      return injectMediaConfirmRepository(MediaConfirmRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private MediaListRepository injectMediaListRepository(MediaListRepository instance) {
      MediaListRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      MediaListRepository_MembersInjector.injectUserService(instance, singletonC.provideUserServiceProvider.get());
      return instance;
    }

    private MediaListRepository mediaListRepository() {
      // The MediaRepository is built before the outer repository and goes in through its
      // constructor; the downloader and UserService follow as members.
      return injectMediaListRepository(MediaListRepository_Factory.newInstance(mediaRepository()));
    }

    @CanIgnoreReturnValue
    private MineRepository injectMineRepository(MineRepository instance) {
      // Sets three members; the downloader is new per call, while both services are the root's
      // cached instances.
      MineRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      MineRepository_MembersInjector.injectUserService(instance, singletonC.provideUserServiceProvider.get());
      MineRepository_MembersInjector.injectLoginService(instance, singletonC.provideLoginServiceProvider.get());
      return instance;
    }

    private MineRepository mineRepository() {
      return injectMineRepository(MineRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private PlayRepository1 injectPlayRepository1(PlayRepository1 instance) {
      // Sets six members, all root singletons, so apart from the repository itself a call creates
      // no new objects.
      PlayRepository1_MembersInjector.injectPlayService(instance, singletonC.providePlayServiceProvider.get());
      PlayRepository1_MembersInjector.injectPlayConfigDao(instance, singletonC.providePlayConfigDaoProvider.get());
      PlayRepository1_MembersInjector.injectMediaItemDao(instance, singletonC.provideMediaItemDaoProvider.get());
      PlayRepository1_MembersInjector.injectMediaLrcDao(instance, singletonC.provideMediaLrcDaoProvider.get());
      PlayRepository1_MembersInjector.injectMediaAmplitudeDao(instance, singletonC.provideMediaAmplitudeDaoProvider.get());
      PlayRepository1_MembersInjector.injectMediaOriTextDao(instance, singletonC.provideMediaOriTextDaoProvider.get());
      return instance;
    }

    private PlayRepository1 playRepository1() {
      return injectPlayRepository1(PlayRepository1_Factory.newInstance());
    }

    private PlayRepository playRepository() {
      // Constructor injection with the cached MediaService; unlike PlayRepository1 it receives no
      // DAOs.
      return new PlayRepository(singletonC.providePlayServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private TextToSpeech1 injectTextToSpeech1(TextToSpeech1 instance) {
      // Sets the cached MediaService and a new downloader on an instance made with no arguments.
      TextToSpeech1_MembersInjector.injectMediaService(instance, singletonC.providePlayServiceProvider.get());
      TextToSpeech1_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      return instance;
    }

    private TextToSpeech1 textToSpeech1() {
      return injectTextToSpeech1(TextToSpeech1_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private TextPlayRepository injectTextPlayRepository(TextPlayRepository instance) {
      TextPlayRepository_MembersInjector.injectMediaService(instance, singletonC.providePlayServiceProvider.get());
      TextPlayRepository_MembersInjector.injectPlayConfigDao(instance, singletonC.providePlayConfigDaoProvider.get());
      // Receives a new TextToSpeech1 from textToSpeech1(), so each TextPlayViewModel gets its own
      // speech object with its own downloader inside it.
      TextPlayRepository_MembersInjector.injectTts(instance, textToSpeech1());
      return instance;
    }

    private TextPlayRepository textPlayRepository() {
      return injectTextPlayRepository(TextPlayRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private WVJBWebRepository injectWVJBWebRepository(WVJBWebRepository instance) {
      // Sets four members; the two DAOs are cached, while the MediaRepository and the downloader
      // are new, so one call creates two downloaders in all.
      WVJBWebRepository_MembersInjector.injectMediaItemDao(instance, singletonC.provideMediaItemDaoProvider.get());
      WVJBWebRepository_MembersInjector.injectMediaOriTextDao(instance, singletonC.provideMediaOriTextDaoProvider.get());
      WVJBWebRepository_MembersInjector.injectMediaRepository(instance, mediaRepository());
      WVJBWebRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloader());
      return instance;
    }

    private WVJBWebRepository wVJBWebRepository() {
      return injectWVJBWebRepository(WVJBWebRepository_Factory.newInstance());
    }

    /**
     * Holds the ancestors and the owning view model component. get() reaches the private
     * repository helpers and savedStateHandle through viewModelCImpl, which Java allows because
     * this class is nested inside ViewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerBaseApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // With no caching wrapper, every call below runs a constructor and returns a new view
        // model together with new repositories.
        switch (id) {
          case 0: // com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel 
          return (T) new ChangePwdViewModel(viewModelCImpl.loginRepository());

          case 1: // com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel 
          return (T) new EditUserInfoViewModel(viewModelCImpl.editUserInfoRepository());

          case 2: // com.dalrator.listeningplayer.viewmodel.GuideViewModel 
          // GuideViewModel here and SplashViewModel at id 16 each get a new StartRepository built
          // with no arguments, taking nothing from the graph.
          return (T) new GuideViewModel(new StartRepository());

          case 3: // com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel 
          // Passes the component's shared handle along with a new repository.
          return (T) new ImportFromPcViewModel(viewModelCImpl.importFromPcRepository(), viewModelCImpl.savedStateHandle);

          case 4: // com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel 
          return (T) new ImportFromTextViewModel(viewModelCImpl.importFromTextRepository(), viewModelCImpl.savedStateHandle);

          case 5: // com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel 
          return (T) new ImportFromWifiViewModel(viewModelCImpl.importFromWifiRepository(), viewModelCImpl.savedStateHandle);

          case 6: // com.dalrator.listeningplayer.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepository());

          case 7: // com.dalrator.listeningplayer.viewmodel.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainRepository());

          case 8: // com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel 
          return (T) new MediaConfirmViewModel(viewModelCImpl.mediaConfirmRepository(), viewModelCImpl.savedStateHandle);

          case 9: // com.dalrator.listeningplayer.viewmodel.MediaListViewModel 
          return (T) new MediaListViewModel(viewModelCImpl.mediaListRepository(), viewModelCImpl.savedStateHandle);

          case 10: // com.dalrator.listeningplayer.viewmodel.MineViewModel 
          return (T) new MineViewModel(viewModelCImpl.mineRepository());

          case 11: // com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel 
          // PlayRecordRepository is built with no arguments, taking nothing from the graph.
          return (T) new PlayRecordViewModel(new PlayRecordRepository());

          case 12: // com.dalrator.listeningplayer.viewmodel.PlayViewModel1 
          return (T) new PlayViewModel1(viewModelCImpl.playRepository1(), viewModelCImpl.savedStateHandle);

          case 13: // com.dalrator.listeningplayer.viewmodel.PlayViewModel 
          return (T) new PlayViewModel(viewModelCImpl.playRepository(), viewModelCImpl.savedStateHandle);

          case 14: // com.dalrator.listeningplayer.viewmodel.RecordAudioViewModel 
          // A new AudioRecorder is built with no arguments for each RecordAudioViewModel.
          return (T) new RecordAudioViewModel(new AudioRecorder());

          case 15: // com.dalrator.listeningplayer.viewmodel.RegisterViewModel 
          return (T) new RegisterViewModel(viewModelCImpl.loginRepository());

          case 16: // com.dalrator.listeningplayer.viewmodel.SplashViewModel 
          return (T) new SplashViewModel(new StartRepository());

          case 17: // com.dalrator.listeningplayer.viewmodel.TextPlayViewModel 
          return (T) new TextPlayViewModel(viewModelCImpl.textPlayRepository(), viewModelCImpl.savedStateHandle);

          case 18: // com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel 
          return (T) new WVJbWebViewModel(viewModelCImpl.wVJBWebRepository());

          // An id outside 0 to 18 means initialize and this switch disagree; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Layer between the root and the activity and view model components. It owns one
  // ActivityRetainedLifecycle and is passed as parent to both kinds of child builder.
  private static final class ActivityRetainedCImpl extends BaseApp_HiltComponents.ActivityRetainedC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle return the same object on every call for
      // this component; a second ActivityRetainedCImpl gets a lifecycle of its own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from here shares this component's lifecycle object.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the root's provider, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerBaseApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Takes no inputs, so the lifecycle does not depend on the root's modules.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps only its root link; it declares no bindings or inject methods in this class.
  private static final class ServiceCImpl extends BaseApp_HiltComponents.ServiceC {
    private final DaggerBaseApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBaseApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  // Collects module instances for the root. Setters reject null at once with NullPointerException;
  // build() supplies defaults for three modules but has none for ApplicationContextModule, which
  // must be set.
  public static final class Builder {
    private ApiModule apiModule;

    private ApplicationContextModule applicationContextModule;

    private DownloadModule downloadModule;

    private RoomModule roomModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = checkNotNull(apiModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = checkNotNull(applicationContextModule);
      return this;
    }

    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = checkNotNull(downloadModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The null check is the method's only effect, so a null argument still throws
      // NullPointerException.
      checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      // The root calls RetrofitModule's provide methods statically in SwitchingProvider cases 1
      // and 2, so no instance is needed; the null check is the only effect.
      checkNotNull(retrofitModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = checkNotNull(roomModule);
      return this;
    }

    /**
     * Example: builder().applicationContextModule(m).build() yields a root with new ApiModule,
     * DownloadModule and RoomModule instances, while leaving out applicationContextModule makes
     * build() throw IllegalStateException.
     */
    public BaseApp_HiltComponents.SingletonC build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // This check fails before the constructor runs, so no providers are created when the context
      // module is missing; a default module made just above is then simply dropped.
      checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      // Every call constructs a new root with its own provider caches, so two builds give two
      // separate sets of singletons.
      return new DaggerBaseApp_HiltComponents_SingletonC(apiModule, applicationContextModule, downloadModule, roomModule);
    }
  }
}
