/*
 * Serializable record pairing a product with promo-applied status, its message and a local cart
 * id.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponRetrieveItemDTO (
    val product: ShopProductDTO,
    val promoApplied: Boolean,
    val promoAppliedMessage: String,
    val localCartId: String,
)
