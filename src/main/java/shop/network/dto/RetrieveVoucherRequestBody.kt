package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * Data class representing a request body for retrieving a voucher.
 *
 * @property voucherCode The voucher code.
 * @property cardNumbers A list of card numbers.
 * @property sessionTokens A list of session tokens.
 */
@Serializable
data class RetrieveVoucherRequestBody(
    val voucherCode: String,
    val cardNumbers: List<Long>,
    val sessionTokens: List<String>
)
