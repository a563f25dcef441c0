/*
 * Supplies the DataStore of Preferences by passing a Context to
 * CoreModule.INSTANCE.provideDataStore. get reads the context on every call and delegates to the
 * static provideDataStore, which throws if the module returns null.
 */
package com.norvilio.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  // Whatever Context this provider yields is passed unchanged to provideDataStore.
  private final Provider<Context> appProvider;

  public CoreModule_ProvideDataStoreFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Every get makes a fresh provideDataStore call, because this factory keeps no cached store.
    return provideDataStore(appProvider.get());
  }

  public static CoreModule_ProvideDataStoreFactory create(Provider<Context> appProvider) {
    return new CoreModule_ProvideDataStoreFactory(appProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context app) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDataStore(app));
  }
}
