/*
 * Serializable cart: id and checkout items are required, userId may be null.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class TemporaryCartDTO(
    val id: String,
    val checkoutItems: List<CheckoutItemData>,
    val userId: String?
)
