/*
 * Serializable checkout line with a unit price and voucher flag, optionally tied to a card.
 */
package app.card.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.card.datasource.domain.PurchaseCheckoutItem")
data class PurchaseCheckoutItem(
    val id: String,
    val title: String,
    val unitPrice: Long,
    val isVoucher: Boolean,
    val cardNumber: Long?,
    val isCancelled: Boolean = false
)
