/*
 * Records one cart line's old, new and comparison products under a coupon.
 */
package com.norvilio.shop.domain

data class CouponCartModification(
    val localCartId: String,
    val oldProduct: ShopProduct,
    val newProduct: ShopProduct,
    val comparisonProduct: ShopProduct,
)
