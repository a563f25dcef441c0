package card.network.dto

import kotlinx.serialization.Serializable

/**
 * voucherUrl is non-nullable, so a null value fails decoding.
 */
@Serializable
data class VoucherUrlDto(
    val voucherUrl: String,
)
