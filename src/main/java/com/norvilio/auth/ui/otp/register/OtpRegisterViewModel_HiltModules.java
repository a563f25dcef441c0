/*
 * Registers OtpRegisterViewModel in two Dagger map multibindings sharing one lazy class key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the same key
 * to a boolean.
 */
package com.norvilio.auth.ui.otp.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpRegisterViewModel_HiltModules {
  private OtpRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtpRegisterViewModel.class)
    public abstract ViewModel binds(OtpRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtpRegisterViewModel.class)
    public static boolean provide() {
      // Always returns true, so the entry records nothing except that the key is present.
      return true;
    }
  }
}
