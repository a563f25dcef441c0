/*
 * Checkout line with an id and an optional card number and child-card flag.
 */
package app.card.model

import app.forms.Serializable

@Serializable(with = LegacyPurchaseCheckoutItemSerializer::class)
data class LegacyPurchaseCheckoutItem(
    val id: Int,
    val cardNumber: Long?,
    val isChildCard: Boolean?
)
