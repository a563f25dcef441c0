/*
 * Holds the API client, token saver and bearer-token resetter that LoginWithTokenFlow uses.
 */
package app.auth.session

import app.auth2.AuthApiClient

class LoginInteractor(
        val service: AuthApiClient,
        val saveToken: SaveTokensUseCase,
        val invalidateTokensInClient: BearerTokenResetter
    ) {

    }
