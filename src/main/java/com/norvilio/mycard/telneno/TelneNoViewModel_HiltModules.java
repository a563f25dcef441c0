package com.norvilio.mycard.telneno;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Ties TelneNoViewModel into the ViewModel map by class key.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TelneNoViewModel_HiltModules {
  private TelneNoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the class key, marking TelneNoViewModel as available by key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TelneNoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map under that same key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TelneNoViewModel.class)
    public abstract ViewModel binds(TelneNoViewModel vm);
  }
}
