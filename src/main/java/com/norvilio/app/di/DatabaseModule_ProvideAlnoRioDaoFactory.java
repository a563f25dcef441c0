package com.norvilio.app.di;

import com.norvilio.database.AlnoRioDatabase;
import com.norvilio.database.dao.AlnoRioDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AlnoRioDao taken from AlnoRioDatabase. Each get() asks dbProvider for a database,
 * so sharing one depends on that provider.
 */
public final class DatabaseModule_ProvideAlnoRioDaoFactory implements Factory<AlnoRioDao> {
  private final Provider<AlnoRioDatabase> dbProvider;

  public DatabaseModule_ProvideAlnoRioDaoFactory(Provider<AlnoRioDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AlnoRioDao get() {
    return provideAlnoRioDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAlnoRioDaoFactory create(
      Provider<AlnoRioDatabase> dbProvider) {
    return new DatabaseModule_ProvideAlnoRioDaoFactory(dbProvider);
  }

  public static AlnoRioDao provideAlnoRioDao(AlnoRioDatabase db) {
    // A null DAO from the module fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAlnoRioDao(db));
  }
}
