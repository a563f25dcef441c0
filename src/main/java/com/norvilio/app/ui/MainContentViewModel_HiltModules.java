/*
 * Groups the two Dagger modules that register MainContentViewModel in class-keyed multibinding
 * maps. The outer class only namespaces them and cannot be instantiated.
 */
package com.norvilio.app.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainContentViewModel_HiltModules {
  private MainContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into a ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainContentViewModel.class)
    public abstract ViewModel binds(MainContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainContentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
