/*
 * Serializable voucher template whose fields all default to null, so missing keys still decode.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VoucherTemplateDTO(
    val id: Long? = null,
    val title: String? = null,
    val messageTemplateImageThumbnail: List<VoucherImageDTO>? = null,
    val nameTemplateImageThumbnail: List<VoucherImageDTO>? = null
)
