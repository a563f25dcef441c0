/*
 * Builds SetPasswordViewModel instances for Dagger from two providers, one for the
 * SavedStateHandle and one for the SetPassword interactor. get pulls a value from each provider
 * and hands both to newInstance, which callers that already hold the dependencies can also use
 * directly.
 */
package com.norvilio.auth.ui.set_new_password;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.SetPassword;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SetPassword> setPasswordProvider;

  public SetPasswordViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetPassword> setPasswordProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.setPasswordProvider = setPasswordProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Arguments are fetched in constructor order, and each call constructs a new view model, so
    // this factory caches nothing.
    return newInstance(savedStateHandleProvider.get(), setPasswordProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetPassword> setPasswordProvider) {
    return new SetPasswordViewModel_Factory(savedStateHandleProvider, setPasswordProvider);
  }

  // Performs no null checks and no lookup; it only forwards both arguments to the view model
  // constructor.
  public static SetPasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      SetPassword setPassword) {
    return new SetPasswordViewModel(savedStateHandle, setPassword);
  }
}
