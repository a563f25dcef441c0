/*
 * Registers StartViewModel under its class-name key in two Dagger maps. KeyModule puts the
 * constant true there, and BindsModule puts the view model itself, typed as ViewModel.
 */
package com.norvilio.app.ui.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartViewModel_HiltModules {
  private StartViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Is abstract with no body, because Dagger serves this entry from StartViewModel's own
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StartViewModel.class)
    public abstract ViewModel binds(StartViewModel vm);
  }
}
