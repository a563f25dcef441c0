/*
 * Takes the first email from the token flow and writes it into zipCode, or an empty string when it
 * is null. It then sets isEnabled to whether an email exists and returns the email.
 */
package app.cardmodel

import app.auth.session.EmailFromTokenFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

private suspend fun ShopCheckoutViewModel.loadCardId(): String? {
    val email = EmailFromTokenFlow(
        loggedInUserEmail = loggedInUserEmail
    ).first()
    formState.update { state ->
        state.copy(zipCode = email.orEmpty())
    }
    isEnabled.update { email != null }
    return email
}
