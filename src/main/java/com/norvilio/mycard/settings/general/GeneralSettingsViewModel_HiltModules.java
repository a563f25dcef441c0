/*
 * Declares two Dagger modules under GeneralSettingsViewModel's lazy class key: BindsModule puts
 * the view model into a ViewModel map, and KeyModule puts true into a boolean map.
 */
package com.norvilio.mycard.settings.general;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeneralSettingsViewModel_HiltModules {
  /**
   * Private constructors keep this holder and both modules from being instantiated.
   */
  private GeneralSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeneralSettingsViewModel.class)
    public abstract ViewModel binds(GeneralSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
