/*
 * Registers DetailScreenViewModel in two Dagger map multibindings that share the same lazy class
 * key. BindsModule maps the key to the view model itself, typed as ViewModel, and KeyModule maps
 * that key to true.
 */
package com.norvilio.excursions.ui.excursion_detail.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailScreenViewModel_HiltModules {
  private DetailScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailScreenViewModel.class)
    public abstract ViewModel binds(DetailScreenViewModel detailScreenViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
