/*
 * Serializable record with an optional year and card number, each defaulting to null so either may
 * be absent.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.shop.network.dto.CheckoutItemCardMetadata")
data class CheckoutItemCardMetadata(
    val selectedYear: Int? = null,
    val cardNumber: Long? = null
)
