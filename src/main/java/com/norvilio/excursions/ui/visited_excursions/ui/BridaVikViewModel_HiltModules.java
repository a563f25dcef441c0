/*
 * Registers BridaVikViewModel in two maps keyed by its class. KeyModule adds an entry whose value
 * is true, and BindsModule adds the view model itself under the ViewModel type.
 */
package com.norvilio.excursions.ui.visited_excursions.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BridaVikViewModel_HiltModules {
  /**
   * The private constructor stops this holder of nested modules from being instantiated.
   */
  private BridaVikViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BridaVikViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BridaVikViewModel.class)
    public abstract ViewModel binds(BridaVikViewModel vm);
  }
}
