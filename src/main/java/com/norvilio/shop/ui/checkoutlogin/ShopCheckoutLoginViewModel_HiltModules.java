/*
 * Registers ShopCheckoutLoginViewModel in two Dagger multibinding maps under one lazy class key.
 * BindsModule maps that key to the view model, exposed as a ViewModel. KeyModule maps the same key
 * to the constant true in a Boolean map.
 */
package com.norvilio.shop.ui.checkoutlogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopCheckoutLoginViewModel_HiltModules {
  private ShopCheckoutLoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShopCheckoutLoginViewModel.class)
    public abstract ViewModel binds(ShopCheckoutLoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopCheckoutLoginViewModel.class)
    public static boolean provide() {
      // Constant value: the entry's key is the class, so the value is the same on every call.
      return true;
    }
  }
}
