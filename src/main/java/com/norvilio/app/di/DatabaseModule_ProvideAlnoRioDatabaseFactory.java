package com.norvilio.app.di;

import android.content.Context;

import com.norvilio.database.AlnoRioDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AlnoRioDatabase from a Context. This factory keeps no instance, so using a single
 * database depends on how the provider is scoped.
 */
public final class DatabaseModule_ProvideAlnoRioDatabaseFactory implements Factory<AlnoRioDatabase> {
  private final Provider<Context> appProvider;

  public DatabaseModule_ProvideAlnoRioDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AlnoRioDatabase get() {
    return provideAlnoRioDatabase(appProvider.get());
  }

  public static DatabaseModule_ProvideAlnoRioDatabaseFactory create(
      Provider<Context> appProvider) {
    return new DatabaseModule_ProvideAlnoRioDatabaseFactory(appProvider);
  }

  public static AlnoRioDatabase provideAlnoRioDatabase(Context app) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAlnoRioDatabase(app));
  }
}
