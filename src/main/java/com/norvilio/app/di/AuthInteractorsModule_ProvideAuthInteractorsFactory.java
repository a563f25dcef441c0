/*
 * Builds AuthInteractors for Dagger by taking a Context and an AlnoRioDatabase from their
 * providers and handing both, plus the HttpClient provider itself, to AuthInteractorsModule.
 * create() wraps the three providers. get() resolves the first two on every call. The static
 * provideAuthInteractors lets callers pass in values they already hold.
 */
package com.norvilio.app.di;

import android.content.Context;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.database.AlnoRioDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class AuthInteractorsModule_ProvideAuthInteractorsFactory implements Factory<AuthInteractors> {
  private final Provider<Context> contextProvider;

  private final Provider<AlnoRioDatabase> databaseProvider;

  private final Provider<HttpClient> provideClientProvider;

  public AuthInteractorsModule_ProvideAuthInteractorsFactory(Provider<Context> contextProvider,
      Provider<AlnoRioDatabase> databaseProvider, Provider<HttpClient> provideClientProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.provideClientProvider = provideClientProvider;
  }

  @Override
  public AuthInteractors get() {
    // The HttpClient provider is passed unresolved, so no client is built here. Whoever receives
    // it gets the client later, on demand.
    return provideAuthInteractors(contextProvider.get(), databaseProvider.get(), provideClientProvider);
  }

  public static AuthInteractorsModule_ProvideAuthInteractorsFactory create(
      Provider<Context> contextProvider, Provider<AlnoRioDatabase> databaseProvider,
      Provider<HttpClient> provideClientProvider) {
    return new AuthInteractorsModule_ProvideAuthInteractorsFactory(contextProvider, databaseProvider, provideClientProvider);
  }

  public static AuthInteractors provideAuthInteractors(Context context,
      AlnoRioDatabase database, javax.inject.Provider<HttpClient> provideClient) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AuthInteractorsModule.INSTANCE.provideAuthInteractors(context, database, provideClient));
  }
}
