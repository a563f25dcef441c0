/*
 * Registers AddCardViewModel in two class-keyed multibinding maps, one holding a boolean flag and
 * one binding the view model as a ViewModel.
 */
package com.norvilio.mycard.addcard.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddCardViewModel_HiltModules {
  // A private constructor keeps this holder class from being created.
  private AddCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a constant true under the AddCardViewModel key, so an entry signals only that
     * the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding has no body; requests for this ViewModel entry are served by whatever binding
     * supplies AddCardViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    public abstract ViewModel binds(AddCardViewModel vm);
  }
}
