/*
 * Registers ShopSummaryViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * maps the key to the view model itself, typed as ViewModel, so a lookup yields an instance.
 * KeyModule maps the same key to true, which records that the class is present.
 */
package com.norvilio.shop.ui.summary.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopSummaryViewModel_HiltModules {
  private ShopSummaryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ShopSummaryViewModel.class
    )
    public abstract ViewModel binds(ShopSummaryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ShopSummaryViewModel.class
    )
    public static boolean provide() {
      // The value carries no information; only the presence of this entry's key matters.
      return true;
    }
  }
}
