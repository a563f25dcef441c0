/*
 * Gift order item of recipient type OTHER, holding greeting, names, email and message, each text
 * field paired with an optional error; getLabel returns the greeting and getAmount returns the
 * greeting error.
 */
package app.checkout

import app.content.TextConfig

data class Other(
    val greeting: String,
    val greetingError: TextConfig?,
    val recipient: String,
    val sender: String,
    val recipientEmail: String,
    val recipientEmailError: TextConfig?,
    val message: String,
    val messageError: TextConfig?
) : OrderItem(GiftRecipientType.OTHER) {
    override fun getLabel(): String = greeting
    override fun getAmount(): TextConfig? = greetingError
}
