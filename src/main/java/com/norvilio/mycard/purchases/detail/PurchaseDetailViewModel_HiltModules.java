/*
 * Registers PurchaseDetailViewModel in Hilt's view model multibinding maps. BindsModule enters the
 * view model as a ViewModel lazily keyed by its class. KeyModule enters true under the same class
 * key into a map of booleans.
 */
package com.norvilio.mycard.purchases.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseDetailViewModel_HiltModules {
  private PurchaseDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PurchaseDetailViewModel.class)
    public abstract ViewModel binds(PurchaseDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PurchaseDetailViewModel.class)
    public static boolean provide() {
      // The value is a fixed true, and only the key's presence in the boolean map carries meaning.
      return true;
    }
  }
}
