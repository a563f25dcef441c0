/*
 * Serializable legacy checkout item: a required integer id, plus a card number and child-card flag
 * that may be null.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegacyPurchaseCheckoutItemDto(
    val id: Int,
    val cardNumber: Long?,
    val isChildCard: Boolean?
)
