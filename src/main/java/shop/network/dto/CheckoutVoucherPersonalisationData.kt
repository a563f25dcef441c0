package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * Represents the personalisation data for a checkout voucher.
 *
 * @property designId The ID of the design.
 * @property voucherMessage The message to be included on the voucher.
 * @property externalRecipient The external recipient of the voucher (if applicable).
 */
@Serializable
data class CheckoutVoucherPersonalisationData(
    val designId: Long,
    val voucherMessage: String,
    val externalRecipient: CheckoutVoucherExternalRecipient? = null
)
