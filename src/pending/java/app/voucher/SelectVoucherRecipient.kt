/*
 * A screen action carrying a GiftRecipientType; two actions compare equal when their recipient
 * types compare equal.
 */
package app.voucher

import app.checkout.GiftRecipientType

class SelectVoucherRecipient(val recipient: GiftRecipientType) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectVoucherRecipient) return false

        return recipient == other.recipient
    }

    override fun hashCode(): Int {
        return recipient.hashCode()
    }

    /**
     * Renders as SelectVoucherRecipient(recipient=...), using the type's own toString.
     */
    override fun toString(): String {
        return "SelectVoucherRecipient(" +
            "recipient=$recipient" +
            ")"
    }
}
