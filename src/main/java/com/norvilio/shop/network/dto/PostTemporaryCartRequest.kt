/*
 * Pairs a list of checkout items with a list of session token strings for kotlinx.serialization.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostTemporaryCartRequest(
    val checkoutItems: List<CheckoutItemData>,
    val sessionTokens: List<String>,
)
