package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a missing voucherDesigns stays null, not empty.
 * Both fields default to null, so either key may be missing from the input.
 */
@Serializable
data class VoucherDesignGroupDTO(
    @SerialName(value="pageUri")
    val pageUri: String? = null,
    @SerialName(value="voucherDesigns")
    val voucherDesigns: List<VoucherDesignDTO>? = null,
)
