/*
 * Immutable data class holding a voucher's greeting, recipient details, sender and message text.
 */
package app.voucher

import app.checkout.GiftRecipientType

data class VoucherPersonalisationForm(
    val greeting: String,
    val recipientType: GiftRecipientType,
    val recipient: String,
    val sender: String,
    val recipientEmail: String,
    val message: String
)
