/*
 * Registers EditMyCardViewModel in Hilt's view model multibinding maps. BindsModule enters the
 * view model as a ViewModel lazily keyed by its class. KeyModule enters true under the same class
 * key into a map of booleans.
 */
package com.norvilio.mycard.editdata.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditMyCardViewModel_HiltModules {
  private EditMyCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditMyCardViewModel.class)
    public abstract ViewModel binds(EditMyCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditMyCardViewModel.class)
    public static boolean provide() {
      // The value is a fixed true, and only the key's presence in the boolean map matters.
      return true;
    }
  }
}
