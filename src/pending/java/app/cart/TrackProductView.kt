/*
 * Renew event that carries one CardPair in its product field.
 */
package app.cart

import app.checkout.CardPair

data class TrackProductView(val product: CardPair) : RenewEvent()
