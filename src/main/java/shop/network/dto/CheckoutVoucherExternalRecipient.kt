package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * Represents the details of an external recipient of a checkout voucher.
 *
 * @property fromName the name of the sender
 * @property toName the name of the recipient
 * @property email the email of the recipient
 * @property emailMessage the message to be sent in the email
 */
@Serializable
data class CheckoutVoucherExternalRecipient(
    val fromName: String,
    val toName: String,
    val email: String,
    val emailMessage: String
)
