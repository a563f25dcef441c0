/*
 * Builds SendInviteViewModel objects for Dagger. The two providers given to the constructor or to
 * create are only stored. Each get call then asks both providers for a value and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.norvilio.mycard.sharecard.unregistered;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.SendInviteForCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendInviteViewModel_Factory implements Factory<SendInviteViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendInviteForCard> sendInviteProvider;

  public SendInviteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendInviteForCard> sendInviteProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendInviteProvider = sendInviteProvider;
  }

  @Override
  public SendInviteViewModel get() {
    // The saved state provider is read before the SendInviteForCard provider, because Java
    // evaluates arguments left to right. If the first provider throws, the second is never asked.
    return newInstance(savedStateHandleProvider.get(), sendInviteProvider.get());
  }

  public static SendInviteViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendInviteForCard> sendInviteProvider) {
    return new SendInviteViewModel_Factory(savedStateHandleProvider, sendInviteProvider);
  }

  public static SendInviteViewModel newInstance(SavedStateHandle savedStateHandle,
      SendInviteForCard sendInvite) {
    return new SendInviteViewModel(savedStateHandle, sendInvite);
  }
}
