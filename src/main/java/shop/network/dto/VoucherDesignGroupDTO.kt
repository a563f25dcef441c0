package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a missing voucherDesigns stays null, not empty.
 */
@Serializable
data class VoucherDesignGroupDTO(
    val pageUri: String? = null,
    val voucherDesigns: List<VoucherDesignDTO>? = null
)
