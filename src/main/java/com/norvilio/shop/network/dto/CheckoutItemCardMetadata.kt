/*
 * Serializable card details; both fields default to null, so either may be absent in decoded
 * input.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutItemCardMetadata(
    val selectedYear: Int? = null,
    val cardNumber: Long? = null,
)
