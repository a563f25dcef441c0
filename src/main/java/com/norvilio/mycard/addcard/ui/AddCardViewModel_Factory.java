/*
 * Creates an AddCardViewModel on demand: get() pulls a VerifyCard from the held provider and hands
 * it to newInstance, which calls the constructor.
 */
package com.norvilio.mycard.addcard.ui;

import com.norvilio.mycard.interactors.VerifyCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<VerifyCard> verifyCardProvider;

  public AddCardViewModel_Factory(Provider<VerifyCard> verifyCardProvider) {
    this.verifyCardProvider = verifyCardProvider;
  }

  @Override
  public AddCardViewModel get() {
    // No instance is cached, so two get() calls yield two separate view models.
    return newInstance(verifyCardProvider.get());
  }

  public static AddCardViewModel_Factory create(Provider<VerifyCard> verifyCardProvider) {
    return new AddCardViewModel_Factory(verifyCardProvider);
  }

  // Builds the view model straight from a VerifyCard, for callers that already hold one.
  public static AddCardViewModel newInstance(VerifyCard verifyCard) {
    return new AddCardViewModel(verifyCard);
  }
}
