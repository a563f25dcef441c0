/*
 * Adds MyCardsViewModel to two Dagger map multibindings under one lazy class key.
 * KeyModule.provide adds a true marker under that key. BindsModule.binds maps the same key to the
 * injected MyCardsViewModel as a ViewModel.
 */
package com.norvilio.mycard.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCardsViewModel_HiltModules {
  private MyCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyCardsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyCardsViewModel.class)
    public abstract ViewModel binds(MyCardsViewModel vm);
  }
}
