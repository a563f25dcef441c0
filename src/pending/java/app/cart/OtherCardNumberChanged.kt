/*
 * Renew card event that carries a card number as unparsed text.
 */
package app.cart

data class OtherCardNumberChanged(val cardNumber: String) : RenewCardEvent()
