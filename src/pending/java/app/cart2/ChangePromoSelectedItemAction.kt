/*
 * Checkout event that carries the cart item to make the promo-selected item.
 */
package app.cart2

import app.items.CartItem

data class ChangePromoSelectedItem(
    val item: CartItem
): CheckoutEventBase()
