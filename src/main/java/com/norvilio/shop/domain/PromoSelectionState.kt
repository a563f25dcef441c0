/*
 * Pairs cart items and an optional selected item with a coupon lookup result.
 */
package com.norvilio.shop.domain

import com.norvilio.shop.utils.Cart

data class PromoSelectionState(
    val list: List<Cart.Item>,
    val selection: Cart.Item?,
    val promoResponse: CouponRetrieve
)
