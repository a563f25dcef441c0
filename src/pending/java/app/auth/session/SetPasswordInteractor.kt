/*
 * Holds the API client that LoginFlow uses for its verifyForgotPassword request.
 */
package app.auth.session

import app.auth2.AuthApiClient

class SetPasswordInteractor(val service: AuthApiClient) {

    }
