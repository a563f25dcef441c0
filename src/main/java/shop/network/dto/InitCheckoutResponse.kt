/*
 * Holds the two strings returned after starting a checkout, under an explicit serial name.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.shop.network.dto.InitCheckoutResponse")
data class InitCheckoutResponse(
    val paymentIntent: String,
    val customer: String
)
