/*
 * Serializable checkout line item; isCancelled defaults to null, so JSON without that key still
 * decodes.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseCheckoutItemDto(
    val id: String,
    val title: String,
    val unitPrice: Long,
    val isVoucher: Boolean,
    val cardNumber: Long?,
    val isCancelled: Boolean? = null,
)
