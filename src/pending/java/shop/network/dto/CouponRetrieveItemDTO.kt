/*
 * One promoted product, whether a promotion applied to it, the message and a local cart id.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponRetrieveItemDTO(
    val product: ShopProductDTO,
    val promoApplied: Boolean,
    val promoAppliedMessage: String,
    val localCartId: String
)
