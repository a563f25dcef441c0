/*
 * Clears only the cached tokens of the client's bearer provider, leaving stored tokens untouched.
 */
package app.auth.session

import app.shared.ClientProvider
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

class BearerTokenResetter(
    private val provideClient: ClientProvider
) {
    fun clearBearerToken() {
        val client = provideClient.get()
        // Fails unless exactly one bearer provider is installed.
        val bearer = requireNotNull(
            client.authProviders
                .filterIsInstance<BearerAuthProvider>()
                .singleOrNull()
        )
        bearer.clearToken()
    }
}
