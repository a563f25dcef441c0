/*
 * Serializable check result: a ShopProductDTO plus a promo flag and message, all three required
 * when decoding.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckProductItemDTO(
    val product: ShopProductDTO,
    val promoApplied: Boolean,
    val promoAppliedMessage: String
)
