/*
 * Renew event carrying one CardPair; data class equality compares that pair.
 */
package app.cart

import app.checkout.CardPair

data class ToggleProduct(val data: CardPair) : RenewEvent()
