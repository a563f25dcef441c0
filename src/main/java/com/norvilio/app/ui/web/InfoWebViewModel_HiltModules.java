/*
 * Places InfoWebViewModel in two Dagger maps keyed by its class name. KeyModule maps the key to
 * true, and BindsModule maps it to the view model, typed as ViewModel.
 */
package com.norvilio.app.ui.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InfoWebViewModel_HiltModules {
  private InfoWebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InfoWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body, because Dagger fills this entry from InfoWebViewModel's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InfoWebViewModel.class)
    public abstract ViewModel binds(InfoWebViewModel vm);
  }
}
