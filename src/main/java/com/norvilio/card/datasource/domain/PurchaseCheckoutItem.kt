/*
 * Serializable checkout line with a Long unit price, a nullable card number and cancellation
 * defaulting to false.
 */
package com.norvilio.card.datasource.domain

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseCheckoutItem(
    val id: String,
    val title: String,
    val unitPrice: Long,
    val isVoucher: Boolean,
    val cardNumber: Long?,
    val isCancelled: Boolean = false,
)
