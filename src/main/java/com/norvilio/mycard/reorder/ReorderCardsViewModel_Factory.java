/*
 * Builds ReorderCardsViewModel instances for the dependency graph from three held providers: the
 * saved-state handle, the card list loader and the reorder action. Each get call reads all three
 * providers at that moment and passes the values to newInstance in that order. The static create
 * wraps the providers in a new factory.
 */
package com.norvilio.mycard.reorder;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.GetCardsFromApi;
import com.norvilio.mycard.interactors.ReorderCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReorderCardsViewModel_Factory implements Factory<ReorderCardsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCardsFromApi> getCardsFromApiProvider;

  private final Provider<ReorderCard> reorderCardProvider;

  public ReorderCardsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCardsFromApi> getCardsFromApiProvider,
      Provider<ReorderCard> reorderCardProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCardsFromApiProvider = getCardsFromApiProvider;
    this.reorderCardProvider = reorderCardProvider;
  }

  @Override
  public ReorderCardsViewModel get() {
    // A fresh read of each provider per call means view models share a dependency only when its
    // provider is scoped.
    return newInstance(savedStateHandleProvider.get(), getCardsFromApiProvider.get(), reorderCardProvider.get());
  }

  public static ReorderCardsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCardsFromApi> getCardsFromApiProvider,
      Provider<ReorderCard> reorderCardProvider) {
    return new ReorderCardsViewModel_Factory(savedStateHandleProvider, getCardsFromApiProvider, reorderCardProvider);
  }

  /**
   * The parameter order must match the ReorderCardsViewModel constructor.
   */
  public static ReorderCardsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCardsFromApi getCardsFromApi, ReorderCard reorderCard) {
    return new ReorderCardsViewModel(savedStateHandle, getCardsFromApi, reorderCard);
  }
}
