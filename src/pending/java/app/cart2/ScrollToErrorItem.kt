/*
 * Shop summary event that names the cart item to scroll to.
 */
package app.cart2

import app.items.CartItem

data class ScrollToErrorItem(val cartItem: CartItem) : ShopSummaryEvent() {

    override fun toString(): String {
        return "ScrollToErrorItem(cartItem=$cartItem)"
    }
}
