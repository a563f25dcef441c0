/*
 * Builds an EditCardDataViewModel from five dependencies, each supplied through a Dagger Provider.
 * The constructor only stores the providers. Each call to get() asks every provider for a value,
 * in this order: saved state handle, cached card lookup, marketing visibility, card image, card
 * registration. It passes them to newInstance, which calls the view model constructor with the
 * same order. create() is a static shortcut for the constructor, and newInstance lets a caller
 * that already holds the five values skip the providers.
 */
package com.norvilio.mycard.editcarddata;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.marketing.consent.interactors.GetMarketingVisibility;
import com.norvilio.mycard.interactors.GetCachedCard;
import com.norvilio.mycard.interactors.GetCardImage;
import com.norvilio.mycard.interactors.RegisterCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditCardDataViewModel_Factory implements Factory<EditCardDataViewModel> {
  /**
   * Providers are kept instead of resolved values, so the dependencies are resolved only when
   * get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCachedCard> getCachedCardProvider;

  private final Provider<GetMarketingVisibility> getMarketingVisibilityProvider;

  private final Provider<GetCardImage> getCardImageProvider;

  private final Provider<RegisterCard> registerCardProvider;

  public EditCardDataViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCachedCard> getCachedCardProvider,
      Provider<GetMarketingVisibility> getMarketingVisibilityProvider,
      Provider<GetCardImage> getCardImageProvider, Provider<RegisterCard> registerCardProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCachedCardProvider = getCachedCardProvider;
    this.getMarketingVisibilityProvider = getMarketingVisibilityProvider;
    this.getCardImageProvider = getCardImageProvider;
    this.registerCardProvider = registerCardProvider;
  }

  @Override
  public EditCardDataViewModel get() {
    // The arguments must line up with newInstance's parameters. All five types differ, so a
    // mismatch in order fails to compile rather than silently swapping dependencies.
    return newInstance(savedStateHandleProvider.get(), getCachedCardProvider.get(), getMarketingVisibilityProvider.get(), getCardImageProvider.get(), registerCardProvider.get());
  }

  public static EditCardDataViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCachedCard> getCachedCardProvider,
      Provider<GetMarketingVisibility> getMarketingVisibilityProvider,
      Provider<GetCardImage> getCardImageProvider, Provider<RegisterCard> registerCardProvider) {
    return new EditCardDataViewModel_Factory(savedStateHandleProvider, getCachedCardProvider, getMarketingVisibilityProvider, getCardImageProvider, registerCardProvider);
  }

  /**
   * This method is static, so a view model can be built from ready values without any factory
   * instance or providers.
   */
  public static EditCardDataViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCachedCard getCachedCard, GetMarketingVisibility getMarketingVisibility,
      GetCardImage getCardImage, RegisterCard registerCard) {
    return new EditCardDataViewModel(savedStateHandle, getCachedCard, getMarketingVisibility, getCardImage, registerCard);
  }
}
