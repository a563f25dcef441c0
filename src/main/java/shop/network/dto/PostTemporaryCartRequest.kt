/*
 * Serializable request body pairing checkout items with a list of session tokens.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostTemporaryCartRequest(
    val checkoutItems: List<CheckoutItemData>,
    val sessionTokens: List<String>
)
