/*
 * A screen action holding sender text; its equality, hash and toString all come from that one
 * string, so equal names give equal actions.
 */
package app.voucher

class UpdateSender(val sender: String) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSender) return false

        return sender == other.sender
    }

    override fun hashCode(): Int {
        return sender.hashCode()
    }

    override fun toString(): String {
        return "UpdateSender(" +
            "sender=$sender" +
            ")"
    }
}
