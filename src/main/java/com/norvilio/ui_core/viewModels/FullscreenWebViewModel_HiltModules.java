/*
 * Registers FullscreenWebViewModel in two maps keyed by its class: BindsModule maps the key to the
 * view model as a ViewModel, and KeyModule maps the same key to a boolean flag.
 */
package com.norvilio.ui_core.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FullscreenWebViewModel_HiltModules {
  private FullscreenWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FullscreenWebViewModel.class)
    public abstract ViewModel binds(FullscreenWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FullscreenWebViewModel.class)
    public static boolean provide() {
      // The flag value is fixed; only the presence of the key matters to readers of this map.
      return true;
    }
  }
}
