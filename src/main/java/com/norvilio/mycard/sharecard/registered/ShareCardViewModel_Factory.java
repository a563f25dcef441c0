/*
 * Builds ShareCardViewModel for dependency injection from five providers: a SavedStateHandle and
 * four card interactors for invite status, sending invites, revoking invites and removing a linked
 * account. Building the factory through the constructor or the static create only keeps the
 * providers. get resolves all five in constructor parameter order and hands them to newInstance,
 * which is the only code here that invokes the ShareCardViewModel constructor. Callers that
 * already hold ready instances may call newInstance directly.
 */
package com.norvilio.mycard.sharecard.registered;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.GetInviteStatusForCard;
import com.norvilio.mycard.interactors.RemoveLinkedAccountFromCard;
import com.norvilio.mycard.interactors.RevokeCardInvite;
import com.norvilio.mycard.interactors.SendInviteForCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShareCardViewModel_Factory implements Factory<ShareCardViewModel> {
  /**
   * Each provider is set once by the constructor and never replaced, so one factory always draws
   * from the same providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetInviteStatusForCard> getInviteStatusForCardProvider;

  private final Provider<SendInviteForCard> sendInviteProvider;

  private final Provider<RevokeCardInvite> revokeInviteProvider;

  private final Provider<RemoveLinkedAccountFromCard> removeLinkedAccountProvider;

  public ShareCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetInviteStatusForCard> getInviteStatusForCardProvider,
      Provider<SendInviteForCard> sendInviteProvider, Provider<RevokeCardInvite> revokeInviteProvider,
      Provider<RemoveLinkedAccountFromCard> removeLinkedAccountProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getInviteStatusForCardProvider = getInviteStatusForCardProvider;
    this.sendInviteProvider = sendInviteProvider;
    this.revokeInviteProvider = revokeInviteProvider;
    this.removeLinkedAccountProvider = removeLinkedAccountProvider;
  }

  @Override
  public ShareCardViewModel get() {
    // Java evaluates these arguments left to right on each get, so if one provider throws, the
    // later providers are not called and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), getInviteStatusForCardProvider.get(), sendInviteProvider.get(), revokeInviteProvider.get(), removeLinkedAccountProvider.get());
  }

  public static ShareCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetInviteStatusForCard> getInviteStatusForCardProvider,
      Provider<SendInviteForCard> sendInviteProvider, Provider<RevokeCardInvite> revokeInviteProvider,
      Provider<RemoveLinkedAccountFromCard> removeLinkedAccountProvider) {
    return new ShareCardViewModel_Factory(savedStateHandleProvider, getInviteStatusForCardProvider, sendInviteProvider, revokeInviteProvider, removeLinkedAccountProvider);
  }

  public static ShareCardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetInviteStatusForCard getInviteStatusForCard, SendInviteForCard sendInvite,
      RevokeCardInvite revokeInvite, RemoveLinkedAccountFromCard removeLinkedAccount) {
    return new ShareCardViewModel(savedStateHandle, getInviteStatusForCard, sendInvite, revokeInvite, removeLinkedAccount);
  }
}
