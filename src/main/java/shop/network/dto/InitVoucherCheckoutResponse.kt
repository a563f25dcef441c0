/*
 * Serializable result holding a checkout session id and a plain status string.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class InitVoucherCheckoutResponse(
    val checkoutSessionId: String,
    val status: String
)
