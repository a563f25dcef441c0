/*
 * Supplies Context by passing the Application from its provider to
 * AuthInteractorsModule.provideContext. The application is resolved anew on every get(), and a
 * null result is rejected.
 */
package com.norvilio.app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The suppressions only silence generic warnings on the provider types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthInteractorsModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AuthInteractorsModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static AuthInteractorsModule_ProvideContextFactory create(
      Provider<Application> applicationProvider) {
    return new AuthInteractorsModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(AuthInteractorsModule.INSTANCE.provideContext(application));
  }
}
