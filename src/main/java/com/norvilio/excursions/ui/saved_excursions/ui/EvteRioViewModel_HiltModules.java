/*
 * Registers EvteRioViewModel in two maps keyed by its class. KeyModule adds an entry whose value
 * is true, and BindsModule adds the view model itself under the ViewModel type.
 */
package com.norvilio.excursions.ui.saved_excursions.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EvteRioViewModel_HiltModules {
  /**
   * The private constructor stops this holder of nested modules from being instantiated.
   */
  private EvteRioViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EvteRioViewModel.class)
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
    @LazyClassKey(EvteRioViewModel.class)
    public abstract ViewModel binds(EvteRioViewModel vm);
  }
}
