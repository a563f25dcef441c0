/*
 * Pairs an email with a card number, which is kept here as a string.
 */
package app.card.model

data class VerifyCardEditData(
    val email: String,
    val cardNumber: String
)
