/*
 * Cart items, the selected one if any, and the coupon response.
 */
package app.checkout

import app.items.CartItem

data class PromoSelectionState(
        val list: List<CartItem>,
        val selection: CartItem?,
        val promoResponse: CouponRetrieve,
)
