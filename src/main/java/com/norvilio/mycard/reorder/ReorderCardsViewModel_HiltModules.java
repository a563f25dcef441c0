/*
 * Registers ReorderCardsViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to a
 * true flag to mark the class as present.
 */
package com.norvilio.mycard.reorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReorderCardsViewModel_HiltModules {
  private ReorderCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(ReorderCardsViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(ReorderCardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReorderCardsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
