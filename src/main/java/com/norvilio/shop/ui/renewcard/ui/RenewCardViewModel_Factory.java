/*
 * Builds RenewCardViewModel objects for Dagger from seven providers: the saved state handle, four
 * use cases, the cart repository and the shop repository. The constructor stores the providers
 * once. Each get() asks every provider for a value and passes the values through newInstance to
 * the view model constructor, in that constructor's parameter order. Nothing is cached, so each
 * get() yields a new view model with freshly resolved arguments.
 */
package com.norvilio.shop.ui.renewcard.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.repo.ShopRepository;
import com.norvilio.shop.usecases.GetRenewCardsData;
import com.norvilio.shop.usecases.GetRenewProductForCard;
import com.norvilio.shop.usecases.RetrieveCard;
import com.norvilio.shop.usecases.VerifyCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RenewCardViewModel_Factory implements Factory<RenewCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRenewCardsData> getRenewCardsDataProvider;

  private final Provider<GetRenewProductForCard> getRenewProductForCardProvider;

  private final Provider<VerifyCard> verifyCardProvider;

  private final Provider<RetrieveCard> retrieveCardProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public RenewCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRenewCardsData> getRenewCardsDataProvider,
      Provider<GetRenewProductForCard> getRenewProductForCardProvider,
      Provider<VerifyCard> verifyCardProvider, Provider<RetrieveCard> retrieveCardProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRenewCardsDataProvider = getRenewCardsDataProvider;
    this.getRenewProductForCardProvider = getRenewProductForCardProvider;
    this.verifyCardProvider = verifyCardProvider;
    this.retrieveCardProvider = retrieveCardProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public RenewCardViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // whether each one returns a shared or a new object depends on that provider's own binding.
    return newInstance(savedStateHandleProvider.get(), getRenewCardsDataProvider.get(), getRenewProductForCardProvider.get(), verifyCardProvider.get(), retrieveCardProvider.get(), cartRepositoryProvider.get(), shopRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory and does nothing
   * beyond calling the constructor.
   */
  public static RenewCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRenewCardsData> getRenewCardsDataProvider,
      Provider<GetRenewProductForCard> getRenewProductForCardProvider,
      Provider<VerifyCard> verifyCardProvider, Provider<RetrieveCard> retrieveCardProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new RenewCardViewModel_Factory(savedStateHandleProvider, getRenewCardsDataProvider, getRenewProductForCardProvider, verifyCardProvider, retrieveCardProvider, cartRepositoryProvider, shopRepositoryProvider);
  }

  /**
   * Creates the view model from values that are already resolved, with no provider lookups; the
   * parameter order mirrors RenewCardViewModel's constructor.
   */
  public static RenewCardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRenewCardsData getRenewCardsData, GetRenewProductForCard getRenewProductForCard,
      VerifyCard verifyCard, RetrieveCard retrieveCard, CartRepository cartRepository,
      ShopRepository shopRepository) {
    return new RenewCardViewModel(savedStateHandle, getRenewCardsData, getRenewProductForCard, verifyCard, retrieveCard, cartRepository, shopRepository);
  }
}
