/*
 * Checkout event that carries a cart item to update.
 */
package app.cart2

import app.items.CartItem

data class UpdateItem(val item: CartItem): CheckoutEventBase()
