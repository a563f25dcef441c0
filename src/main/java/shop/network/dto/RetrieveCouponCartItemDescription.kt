/*
 * Serializable description of one entry in RetrieveCouponRequestBody.items: two required string
 * ids plus an optional card number defaulting to null.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.shop.network.dto.RetrieveCouponCartItemDescription")
data class RetrieveCouponCartItemDescription(
    val localCartId: String,
    val stripeProductId: String,
    val cardNumber: Long? = null,
)
