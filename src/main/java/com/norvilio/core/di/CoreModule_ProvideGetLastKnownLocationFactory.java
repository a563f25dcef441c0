/*
 * Derives the GetLastKnownLocation use case from a CoreInteractors object through
 * CoreModule.INSTANCE.provideGetLastKnownLocation. get resolves the interactors provider on each
 * call, so the use case is built from whatever instance that provider returns, and the static
 * method rejects a null result.
 */
package com.norvilio.core.di;

import com.norvilio.core.CoreInteractors;
import com.norvilio.core.GetLastKnownLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideGetLastKnownLocationFactory implements Factory<GetLastKnownLocation> {
  // This is the only dependency, and CoreModule_ProvideCoreInteractorsFactory produces values of
  // this type.
  private final Provider<CoreInteractors> interactorsProvider;

  public CoreModule_ProvideGetLastKnownLocationFactory(
      Provider<CoreInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetLastKnownLocation get() {
    return provideGetLastKnownLocation(interactorsProvider.get());
  }

  public static CoreModule_ProvideGetLastKnownLocationFactory create(
      Provider<CoreInteractors> interactorsProvider) {
    return new CoreModule_ProvideGetLastKnownLocationFactory(interactorsProvider);
  }

  public static GetLastKnownLocation provideGetLastKnownLocation(CoreInteractors interactors) {
    // It throws rather than return null, so a module method that yields nothing fails here and not
    // later at a caller.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGetLastKnownLocation(interactors));
  }
}
