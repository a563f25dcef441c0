/*
 * Serializable cart holding an id, its checkout items and an optional user id.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class TemporaryCartDTO(
    val id: String,
    val checkoutItems: List<CheckoutItemData>,
    val userId: String?
)
