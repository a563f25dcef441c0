/*
 * Clears the cached tokens of the single bearer auth provider installed on the provided
 * HttpClient.
 */
package com.norvilio.auth.interactors

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import javax.inject.Provider

class InvalidateTokensInClient(
    private val provideClient: Provider<HttpClient>
) {
    fun execute() {
        // Throws if no bearer provider is installed or if more than one is.
        requireNotNull(
            provideClient.get().authProviders.filterIsInstance<BearerAuthProvider>().singleOrNull()
        ).clearToken()
    }
}
