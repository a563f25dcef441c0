/*
 * Action that opens verification of an edit-authorization request by token, email and card number.
 */
package app.mycards

data class OpenEditCardAuthRequestVerification(
    val token: String,
    val email: String,
    val cardNumber: String
) : MyCardsAction
