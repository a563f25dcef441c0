/*
 * Declares the app's Hilt component classes, and through the interfaces each one implements, which
 * injectors and builders the runtime can reach from it. The builder entry points set up the tree.
 * SingletonC yields ActivityRetainedC and ServiceC, and ActivityRetainedC yields ActivityC.
 * ActivityC yields FragmentC, ViewC and, through its view model creator entry point, ViewModelC.
 * FragmentC yields ViewWithFragmentC. Code reaches a component by casting what a component manager
 * returns to one of these interfaces, so an interface missing here fails as a ClassCastException
 * at runtime, not at compile time.
 */
package com.norvilio.app;

import com.norvilio.app.ui.MainActivity_GeneratedInjector;
import com.norvilio.core.di.CoreModule;
import com.norvilio.shop.di.CartRepoEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the app: one abstract class per Hilt component, each naming the entry
 * points the Hilt runtime (and the app's own entry points) cast it to. The implementations are
 * in DaggerAlnoRioApplication_HiltComponents_SingletonC.
 */
public final class AlnoRioApplication_HiltComponents {
  /**
   * Only a namespace for the nested classes; it is never instantiated.
   */
  private AlnoRioApplication_HiltComponents() {
  }

  /**
   * The application-wide graph; besides the application injector it exposes
   * CoreModule.TrackableEntryPoint and CartRepoEntryPoint, so code that holds only the application
   * can pull those bindings out by casting.
   */
  public abstract static class SingletonC implements AlnoRioApplication_GeneratedInjector,
      CoreModule.TrackableEntryPoint,
      CartRepoEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the singleton and activity graphs; its lifecycle entry point gives access to the
   * retained lifecycle, and its builder entry point creates each ActivityC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements MainActivity_GeneratedInjector, so MainActivity's fields are filled from this
   * graph; the two view model entry points supply the activity's default factory and the
   * ViewModelC builder.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory casts this graph to ViewModelFactoriesEntryPoint to find the view model
   * bindings, one ViewModelC per view model creation.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Bound to a view attached to an activity, with no fragment in between.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Gives fragments their default view model factory and the builder for views created inside the
   * fragment.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Exposes no entry points of its own beyond the component marker interfaces.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built from SingletonC through ServiceComponentBuilderEntryPoint, so services need no activity
   * graph.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
