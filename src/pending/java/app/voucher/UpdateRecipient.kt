/*
 * A screen action holding recipient text as a plain String, distinct from the GiftRecipientType
 * used by SelectVoucherRecipient; equality and hash follow the string.
 */
package app.voucher

class UpdateRecipient(val recipient: String) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateRecipient) return false

        return recipient == other.recipient
    }

    override fun hashCode(): Int {
        return recipient.hashCode()
    }

    override fun toString(): String {
        return "UpdateRecipient(" +
            "recipient=$recipient" +
            ")"
    }
}
