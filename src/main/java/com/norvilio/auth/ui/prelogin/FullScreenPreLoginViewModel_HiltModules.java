/*
 * Puts FullScreenPreLoginViewModel into two Dagger map multibindings under the same class key.
 * BindsModule maps the key to the view model itself as a ViewModel, and KeyModule maps the same
 * key to a true flag.
 */
package com.norvilio.auth.ui.prelogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FullScreenPreLoginViewModel_HiltModules {
  private FullScreenPreLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FullScreenPreLoginViewModel.class)
    public abstract ViewModel binds(FullScreenPreLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FullScreenPreLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
