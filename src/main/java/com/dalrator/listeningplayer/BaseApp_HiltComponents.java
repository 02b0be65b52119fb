/*
 * Declares the app's Dagger dependency graph as a tree of components: a singleton root, then
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service scopes.
 * The root installs the API, network, download and database modules, so their bindings are visible
 * to every child component. Each child is declared in a small module under subcomponents, and that
 * module is installed in its parent. A @Binds method then exposes the child's builder as the
 * matching Hilt builder type, which the component managers fetch through entry-point interfaces on
 * the parent. Screens are injected because their component implements their injector interface,
 * while view models are wired through key modules in the retained component and binds modules in
 * the view-model component.
 */
package com.dalrator.listeningplayer;

import com.prilania.retrofit.RetrofitModule;
import com.prilania.retrofit.download.DownloadModule;
import com.dalrator.listeningplayer.api.ApiModule;
import com.dalrator.listeningplayer.room.RoomModule;
import com.dalrator.listeningplayer.view.ChangePwdActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.EditUserInfoActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.GuideActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.ImportFromPcActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.ImportFromTextActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.ImportFromWifiActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.LoginActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.MainActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.MediaConfirmActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.MediaFolderDialog_GeneratedInjector;
import com.dalrator.listeningplayer.view.MediaListActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.MediaListFragment_GeneratedInjector;
import com.dalrator.listeningplayer.view.MineFragment_GeneratedInjector;
import com.dalrator.listeningplayer.view.PlayActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.PlayRecordActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.RecordAudioDialog_GeneratedInjector;
import com.dalrator.listeningplayer.view.RegisterActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.SplashActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.TextPlayActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.WVJBActivity_GeneratedInjector;
import com.dalrator.listeningplayer.view.WVJBWebFragment_GeneratedInjector;
import com.dalrator.listeningplayer.viewmodel.ChangePwdViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.GuideViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.LoginViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.MainViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.MediaListViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.MineViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.PlayViewModel1_HiltModules;
import com.dalrator.listeningplayer.viewmodel.PlayViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.RecordAudioViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.RegisterViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.SplashViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.TextPlayViewModel_HiltModules;
import com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of the components managed by Hilt.
 */
public final class BaseApp_HiltComponents {
  /**
   * Private so the class only serves as a namespace for the nested components and modules and is
   * never instantiated.
   */
  private BaseApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DownloadModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RetrofitModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-activity component, a child of ActivityRetainedC because ActivityCBuilderModule is
   * installed there. Installing FragmentCBuilderModule and ViewCBuilderModule makes this the
   * parent of fragment and plain-view components, so those can reach activity bindings. Only
   * activities whose injector interface appears in this list can be injected from it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ChangePwdActivity_GeneratedInjector,
      EditUserInfoActivity_GeneratedInjector,
      GuideActivity_GeneratedInjector,
      ImportFromPcActivity_GeneratedInjector,
      ImportFromTextActivity_GeneratedInjector,
      ImportFromWifiActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MediaConfirmActivity_GeneratedInjector,
      MediaListActivity_GeneratedInjector,
      PlayActivity_GeneratedInjector,
      PlayRecordActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TextPlayActivity_GeneratedInjector,
      WVJBActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder so ActivityCBuilderModule can bind it under that type,
    // which the activity component manager requests through the entry point on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC, so bindings scoped here are shared between an
   * activity and its view models. Each KeyModule here pairs with a BindsModule in ViewModelC. Both
   * lists cover the same nineteen view models, so a view model added to one list must also be
   * added to the other.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChangePwdViewModel_HiltModules.KeyModule.class,
          EditUserInfoViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ImportFromPcViewModel_HiltModules.KeyModule.class,
          ImportFromTextViewModel_HiltModules.KeyModule.class,
          ImportFromWifiViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MediaConfirmViewModel_HiltModules.KeyModule.class,
          MediaListViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          PlayRecordViewModel_HiltModules.KeyModule.class,
          PlayViewModel1_HiltModules.KeyModule.class,
          PlayViewModel_HiltModules.KeyModule.class,
          RecordAudioViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TextPlayViewModel_HiltModules.KeyModule.class,
          WVJbWebViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule, which is installed in SingletonC, and fetched
    // through the retained builder entry point that the root implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that holds the view model bindings from the BindsModule entries. It
   * implements the view model factories entry point so HiltViewModelFactory can read view model
   * providers from a built instance.
   */
  @Subcomponent(
      modules = {
          ChangePwdViewModel_HiltModules.BindsModule.class,
          EditUserInfoViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImportFromPcViewModel_HiltModules.BindsModule.class,
          ImportFromTextViewModel_HiltModules.BindsModule.class,
          ImportFromWifiViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MediaConfirmViewModel_HiltModules.BindsModule.class,
          MediaListViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          PlayRecordViewModel_HiltModules.BindsModule.class,
          PlayViewModel1_HiltModules.BindsModule.class,
          PlayViewModel_HiltModules.BindsModule.class,
          RecordAudioViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TextPlayViewModel_HiltModules.BindsModule.class,
          WVJbWebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, so code in the retained scope
    // can build a new view model component from it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragments see activity, retained and singleton bindings. It injects the
   * five fragment and dialog classes listed. Installing ViewWithFragmentCBuilderModule lets views
   * created inside a fragment get a component whose parent is this one.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements MediaFolderDialog_GeneratedInjector,
      MediaListFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      RecordAudioDialog_GeneratedInjector,
      WVJBWebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Fetched through the fragment builder entry point that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so it only adds a view scope on top of what ActivityC already
   * provides.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Fetched through the view builder entry point on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC rather than ActivityC, which is what lets a view inside a fragment reach
   * fragment-level bindings. It has no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Fetched through the view-with-fragment builder entry point on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Hangs directly off SingletonC, so services see only singleton bindings and none from activity
   * or fragment scopes.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Fetched through the service builder entry point on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Listing FragmentC under subcomponents makes FragmentC.Builder injectable wherever this module
   * is installed, which is ActivityC.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps the concrete builder to the Hilt builder type the fragment manager asks for. Without it
     * that type would have no binding.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC.Builder available there.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes the view builder under the type that ViewComponentManager requests.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, which places ViewWithFragmentC beneath fragments.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the builder under the type the view-with-fragment entry point returns.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so activity components are built from the retained scope.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets the activity component manager request a generic activity builder and receive this one.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes view model components siblings of activity
   * components.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes the view model builder under the type HiltViewModelFactory uses.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component the root's child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the retained builder under the type returned by the entry point on SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which is why services skip the activity scopes.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the service builder under the type the service component manager requests.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
