/*
 * Creates MyCardsViewModel for Dagger from seven dependencies: SavedStateHandle,
 * GetCardsWithImages, RemoveCard, RevokeCardInvite, VerifyCardInvite, GetRenewProductForCard and
 * ShopRepository. The constructor or the static create stores one provider for each. Every get
 * call resolves all seven and passes them to newInstance, which calls the view model constructor
 * in the same parameter order. The factory keeps no state besides these providers.
 */
package com.norvilio.mycard.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.GetCardsWithImages;
import com.norvilio.mycard.interactors.RemoveCard;
import com.norvilio.mycard.interactors.RevokeCardInvite;
import com.norvilio.mycard.interactors.VerifyCardInvite;
import com.norvilio.shop.repo.ShopRepository;
import com.norvilio.shop.usecases.GetRenewProductForCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsViewModel_Factory implements Factory<MyCardsViewModel> {
  /**
   * The fields hold providers rather than values. Each get call therefore receives whatever
   * instance its provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCardsWithImages> getCardsProvider;

  private final Provider<RemoveCard> removeCardProvider;

  private final Provider<RevokeCardInvite> revokeInviteProvider;

  private final Provider<VerifyCardInvite> verifyInviteProvider;

  private final Provider<GetRenewProductForCard> getRenewProductForCardProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public MyCardsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCardsWithImages> getCardsProvider, Provider<RemoveCard> removeCardProvider,
      Provider<RevokeCardInvite> revokeInviteProvider,
      Provider<VerifyCardInvite> verifyInviteProvider,
      Provider<GetRenewProductForCard> getRenewProductForCardProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCardsProvider = getCardsProvider;
    this.removeCardProvider = removeCardProvider;
    this.revokeInviteProvider = revokeInviteProvider;
    this.verifyInviteProvider = verifyInviteProvider;
    this.getRenewProductForCardProvider = getRenewProductForCardProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public MyCardsViewModel get() {
    // Providers are resolved left to right in constructor order. If any one throws, the ones after
    // it are not asked and no view model is built. To add a dependency, change the fields, the
    // constructor, create, this call and newInstance together so the positions stay aligned.
    return newInstance(savedStateHandleProvider.get(), getCardsProvider.get(), removeCardProvider.get(), revokeInviteProvider.get(), verifyInviteProvider.get(), getRenewProductForCardProvider.get(), shopRepositoryProvider.get());
  }

  /**
   * create only wraps the providers and calls none of them, so no dependency is built until get
   * runs.
   */
  public static MyCardsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCardsWithImages> getCardsProvider, Provider<RemoveCard> removeCardProvider,
      Provider<RevokeCardInvite> revokeInviteProvider,
      Provider<VerifyCardInvite> verifyInviteProvider,
      Provider<GetRenewProductForCard> getRenewProductForCardProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new MyCardsViewModel_Factory(savedStateHandleProvider, getCardsProvider, removeCardProvider, revokeInviteProvider, verifyInviteProvider, getRenewProductForCardProvider, shopRepositoryProvider);
  }

  /**
   * Each of the seven parameter types is different. Passing values in the wrong order here fails
   * to compile instead of silently swapping dependencies.
   */
  public static MyCardsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCardsWithImages getCards, RemoveCard removeCard, RevokeCardInvite revokeInvite,
      VerifyCardInvite verifyInvite, GetRenewProductForCard getRenewProductForCard,
      ShopRepository shopRepository) {
    return new MyCardsViewModel(savedStateHandle, getCards, removeCard, revokeInvite, verifyInvite, getRenewProductForCard, shopRepository);
  }
}
