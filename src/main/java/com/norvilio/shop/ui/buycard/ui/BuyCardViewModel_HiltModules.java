/*
 * Registers BuyCardViewModel in two Dagger multibinding maps under the same lazy class key.
 * BindsModule maps the key to the view model, exposed as a ViewModel. KeyModule maps the same key
 * to the constant true in a Boolean map.
 */
package com.norvilio.shop.ui.buycard.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyCardViewModel_HiltModules {
  private BuyCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuyCardViewModel.class)
    public abstract ViewModel binds(BuyCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyCardViewModel.class)
    public static boolean provide() {
      // Constant value: the map entry is keyed by the class, so the value is always the same.
      return true;
    }
  }
}
