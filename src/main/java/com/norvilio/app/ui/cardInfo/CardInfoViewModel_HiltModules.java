/*
 * Holds two Dagger modules that register CardInfoViewModel in maps keyed by its class name. One
 * maps the key to true; the other maps it to the view model itself, typed as ViewModel.
 */
package com.norvilio.app.ui.cardInfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardInfoViewModel_HiltModules {
  private CardInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body, because Dagger fills this entry from CardInfoViewModel's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CardInfoViewModel.class)
    public abstract ViewModel binds(CardInfoViewModel vm);
  }
}
