/*
 * Checkout event that asks whether a promo applies to a cart item, along with a digital flag.
 */
package app.cart2

import app.items.CartItem

data class CheckPromoApplicable(
    val item: CartItem,
    val digital: Boolean
): CheckoutEventBase()
