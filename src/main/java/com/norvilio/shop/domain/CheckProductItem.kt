/*
 * Pairs a product with a promotion-applied flag and its message.
 */
package com.norvilio.shop.domain

data class CheckProductItem(
    val product: ShopProduct,
    val promoApplied: Boolean,
    val promoAppliedMessage: String,
)
