/*
 * Serializable voucher with required product, code, name and session token, while message and
 * usable card numbers may be missing.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VoucherRetrieveDTO(
    val product: ShopProductDTO,
    val voucherCode: String,
    val voucherName: String,
    val message: String? = null,
    val usableCardNumbers: List<Long>? = null,
    val sessionToken: String
)
