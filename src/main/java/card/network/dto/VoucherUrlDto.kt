package card.network.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails when voucherUrl is missing or null in the reply.
 * voucherUrl is non-nullable, so a null value fails decoding.
 */
@Serializable
data class VoucherUrlDto(
    val voucherUrl: String,
)
