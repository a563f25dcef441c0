/*
 * Serializable checkout line; id can be reassigned, card number and child flag may be null.
 */
package com.norvilio.card.datasource.domain

import kotlinx.serialization.Serializable

@Serializable
data class LegacyPurchaseCheckoutItem(var id: Int, val cardNumber: Long?, val isChildCard: Boolean?)
