/*
 * Gift order item of recipient type SELF; both fields have defaults, so Self() gives an empty
 * greeting with no error.
 */
package app.checkout

import app.content.TextConfig

data class Self(
    val greeting: String = "",
    val greetingError: TextConfig? = null
) : OrderItem(GiftRecipientType.SELF) {
    override fun getLabel(): String = greeting
    override fun getAmount(): TextConfig? = greetingError
}
