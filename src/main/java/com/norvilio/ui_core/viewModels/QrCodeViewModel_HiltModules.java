/*
 * Registers QrCodeViewModel under its class key in two maps: one to the view model as a ViewModel
 * and one to a boolean flag, both sharing the same key.
 */
package com.norvilio.ui_core.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrCodeViewModel_HiltModules {
  private QrCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrCodeViewModel.class)
    public abstract ViewModel binds(QrCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrCodeViewModel.class)
    public static boolean provide() {
      // Fixed value; the entry's key is what the map contributes.
      return true;
    }
  }
}
