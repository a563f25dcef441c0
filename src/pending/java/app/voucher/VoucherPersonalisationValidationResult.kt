/*
 * Groups one ExcursionLink for each personalisation field (greeting, recipient type, recipient,
 * sender, recipient email and message) into a value object compared field by field.
 */
package app.voucher

import v3.ExcursionLink

class VoucherPersonalisationValidationResult(
    val greeting: ExcursionLink,
    val recipientType: ExcursionLink,
    val recipient: ExcursionLink,
    val sender: ExcursionLink,
    val recipientEmail: ExcursionLink,
    val message: ExcursionLink,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherPersonalisationValidationResult) return false

        // Stops at the first unequal field, checking in declaration order.
        return greeting == other.greeting &&
            recipientType == other.recipientType &&
            recipient == other.recipient &&
            sender == other.sender &&
            recipientEmail == other.recipientEmail &&
            message == other.message
    }

    override fun hashCode(): Int {
        // Combines the six hashes in declaration order with multiplier 31, wrapping on Int
        // overflow; e.g. if greeting hashes to 1 and the rest to 0, the result is 31^5 = 28629151.
        var result = greeting.hashCode()
        result = 31 * result + recipientType.hashCode()
        result = 31 * result + recipient.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + recipientEmail.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        // Output starts with VoucherPersonalisationFormValidationResult rather than the class
        // name, so logs show that label.
        return "VoucherPersonalisationFormValidationResult(" +
            "greeting=$greeting, " +
            "recipientType=$recipientType, " +
            "recipient=$recipient, " +
            "sender=$sender, " +
            "recipientEmail=$recipientEmail, " +
            "message=$message" +
            ")"
    }
}
