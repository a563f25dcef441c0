/*
 * Serializable wrapper around a single code string.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutCouponRedemption(
    val code: String,
)
