/*
 * Drops the cached tokens of the HTTP client's first bearer provider, then removes both stored
 * tokens from DataStore.
 */
package app.auth.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.shared.ClientProvider
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

class BearerTokenClearer(
    private val dataStore: DataStore<Preferences>,
    private val provideClient: ClientProvider
) {
    suspend fun clearToken() {
        // Throws if the provider yields null; a client without a bearer provider just skips the
        // cache step.
        val client = provideClient.get()!!
        val bearer = client.authProviders
            .filterIsInstance<BearerAuthProvider>()
            .firstOrNull()
        bearer?.clearToken()

        dataStore.edit { prefs ->
            prefs.remove(PreferenceKeys.TOKEN)
            prefs.remove(PreferenceKeys.REFRESH_TOKEN)
        }
    }
}
