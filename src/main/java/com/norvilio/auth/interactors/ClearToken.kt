/*
 * Clears stored tokens in two places: the bearer provider of the HttpClient and the access and
 * refresh entries in the preferences DataStore.
 */
package com.norvilio.auth.interactors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import javax.inject.Provider

class ClearToken(
    private val dataStore: DataStore<Preferences>,
    private val provideClient: Provider<HttpClient>
) {
    suspend fun execute() {
        // The client is fetched from the Provider on each call rather than held as a field.
        val client = provideClient.get()
        val bearerAuthProvider =
            client.authProviders.filterIsInstance<BearerAuthProvider>().firstOrNull()
        bearerAuthProvider?.clearToken()
        // Both removals happen in one edit transaction, and removing an absent key does nothing.
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.ACCESS_TOKEN)
            preferences.remove(PreferenceKeys.REFRESH_TOKEN)
        }
    }
}
