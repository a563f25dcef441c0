/*
 * Registers LocationSearchViewModel through two map contributions, both keyed lazily by its class.
 * BindsModule maps the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.norvilio.search.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSearchViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules and is not meant to
   * be instantiated.
   */
  private LocationSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    public abstract ViewModel binds(LocationSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
