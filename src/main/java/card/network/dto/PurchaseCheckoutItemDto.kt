/*
 * Serializable checkout line item; unitPrice is a whole-number Long, while cardNumber and
 * isCancelled may be null.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseCheckoutItemDto(
    val id: String,
    val title: String,
    val unitPrice: Long,
    val isVoucher: Boolean,
    val cardNumber: Long?,
    val isCancelled: Boolean?,
)
