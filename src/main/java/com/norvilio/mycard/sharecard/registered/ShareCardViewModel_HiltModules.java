/*
 * Declares two Dagger modules under ShareCardViewModel's lazy class key: BindsModule puts the view
 * model into a ViewModel map, and KeyModule puts true into a boolean map.
 */
package com.norvilio.mycard.sharecard.registered;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareCardViewModel_HiltModules {
  /**
   * Private constructors keep this holder and both modules from being instantiated.
   */
  private ShareCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareCardViewModel.class)
    public abstract ViewModel binds(ShareCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
