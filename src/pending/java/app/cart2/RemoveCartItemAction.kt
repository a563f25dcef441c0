/*
 * Checkout event that carries the cart item to remove.
 */
package app.cart2

import app.items.CartItem

data class RemoveCartItem(val item: CartItem): CheckoutEventBase()
