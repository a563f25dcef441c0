/*
 * Adds AuthWebViewModel to two Dagger maps keyed by its class name. KeyModule stores true under
 * that key, and BindsModule stores the view model instance, upcast to ViewModel.
 */
package com.norvilio.app.ui.web;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthWebViewModel_HiltModules {
  private AuthWebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body, because the value comes from AuthWebViewModel's existing binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AuthWebViewModel.class)
    public abstract ViewModel binds(AuthWebViewModel vm);
  }
}
