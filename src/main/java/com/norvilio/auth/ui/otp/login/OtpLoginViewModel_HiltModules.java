/*
 * Registers OtpLoginViewModel in two Dagger map multibindings under one lazy class key.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to a
 * boolean.
 */
package com.norvilio.auth.ui.otp.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpLoginViewModel_HiltModules {
  private OtpLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtpLoginViewModel.class)
    public abstract ViewModel binds(OtpLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtpLoginViewModel.class)
    public static boolean provide() {
      // Always true, so the map entry carries no data beyond the presence of its key.
      return true;
    }
  }
}
