/*
 * Registers EditCardDataViewModel in Hilt's view model multibinding maps. BindsModule enters the
 * view model as a ViewModel into a map lazily keyed by its class. KeyModule enters true under the
 * same class key into a map of booleans.
 */
package com.norvilio.mycard.editcarddata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditCardDataViewModel_HiltModules {
  private EditCardDataViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditCardDataViewModel.class)
    public abstract ViewModel binds(EditCardDataViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditCardDataViewModel.class)
    public static boolean provide() {
      // The value is a fixed true, and only the key's presence in the boolean map carries meaning.
      return true;
    }
  }
}
