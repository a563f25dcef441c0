/*
 * Creates the HttpClient through NetworkModule from a Context and four token and login
 * interactors, each taken from its own provider. create() stores the five providers, and get()
 * resolves all of them and calls the static provideHttpClient, which rejects a null result. No
 * instance is kept here, so whether callers share one client depends on how this binding is
 * scoped.
 */
package com.norvilio.app.di;

import android.content.Context;

import com.norvilio.auth.interactors.ClearToken;
import com.norvilio.auth.interactors.GetToken;
import com.norvilio.auth.interactors.Login;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<GetToken> getTokenProvider;

  private final Provider<Login> loginProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<ClearToken> clearTokenProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<Context> appProvider,
      Provider<GetToken> getTokenProvider, Provider<Login> loginProvider,
      Provider<SaveToken> saveTokenProvider, Provider<ClearToken> clearTokenProvider) {
    this.appProvider = appProvider;
    this.getTokenProvider = getTokenProvider;
    this.loginProvider = loginProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.clearTokenProvider = clearTokenProvider;
  }

  @Override
  public HttpClient get() {
    // All five providers are resolved eagerly, in parameter order, on every call. So each get()
    // may build GetToken, Login, SaveToken and ClearToken before the client exists.
    return provideHttpClient(appProvider.get(), getTokenProvider.get(), loginProvider.get(), saveTokenProvider.get(), clearTokenProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(Provider<Context> appProvider,
      Provider<GetToken> getTokenProvider, Provider<Login> loginProvider,
      Provider<SaveToken> saveTokenProvider, Provider<ClearToken> clearTokenProvider) {
    return new NetworkModule_ProvideHttpClientFactory(appProvider, getTokenProvider, loginProvider, saveTokenProvider, clearTokenProvider);
  }

  public static HttpClient provideHttpClient(Context app, GetToken getToken, Login login,
      SaveToken saveToken, ClearToken clearToken) {
    // Fails with an exception instead of returning null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(app, getToken, login, saveToken, clearToken));
  }
}
