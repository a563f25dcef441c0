/*
 * Pairs a shop product and its local cart id with whether the promo applied and the message for
 * it.
 */
package com.norvilio.shop.domain

data class CouponRetrieveItem(
    val product: ShopProduct,
    val promoApplied: Boolean,
    val promoAppliedMessage : String,
    val localCartId: String
)
