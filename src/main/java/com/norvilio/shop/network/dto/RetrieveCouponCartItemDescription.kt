/*
 * Serializable description of one cart item; its numeric card field is optional and defaults to
 * null.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveCouponCartItemDescription(
    val localCartId: String,
    val stripeProductId: String,
    val cardNumber: Long? = null
)
