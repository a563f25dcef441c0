/*
 * Adds SendInviteViewModel to two Dagger map multibindings under the same lazy class key.
 * KeyModule puts a true marker under that key. BindsModule maps the key to the injected view
 * model, typed as ViewModel.
 */
package com.norvilio.mycard.sharecard.unregistered;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendInviteViewModel_HiltModules {
  private SendInviteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendInviteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendInviteViewModel.class)
    public abstract ViewModel binds(SendInviteViewModel vm);
  }
}
