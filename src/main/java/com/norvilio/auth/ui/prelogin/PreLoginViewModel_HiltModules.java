/*
 * Registers PreLoginViewModel under its class key in two Dagger maps. BindsModule maps the key to
 * the instance as a ViewModel, and KeyModule maps the same key to a true marker.
 */
package com.norvilio.auth.ui.prelogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreLoginViewModel_HiltModules {
  private PreLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreLoginViewModel.class)
    public abstract ViewModel binds(PreLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
