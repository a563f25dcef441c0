package card.network.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails when voucherUrl is missing or null in the reply.
 */
@Serializable
data class VoucherUrlDto(
    val voucherUrl: String,
)
