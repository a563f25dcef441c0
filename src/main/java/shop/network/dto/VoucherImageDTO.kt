/*
 * Describes a voucher image; every field defaults to null, so any may be absent.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VoucherImageDTO(
    val alt: String? = null,
    val mobile1xUrl: String? = null,
    val mobile2xUrl: String? = null
)
