/*
 * Registers ShopCheckoutViewModel in two Dagger multibinding maps keyed lazily by its class.
 * BindsModule maps the key to the view model, exposed as a ViewModel. KeyModule maps the same key
 * to the constant true in a Boolean map.
 */
package com.norvilio.shop.ui.checkout.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopCheckoutViewModel_HiltModules {
  private ShopCheckoutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopCheckoutViewModel.class)
    public abstract ViewModel binds(ShopCheckoutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopCheckoutViewModel.class)
    public static boolean provide() {
      // Constant value: the entry's key is the class, so the value never varies.
      return true;
    }
  }
}
