/*
 * A screen action holding message text; equality is case-sensitive string equality, and hashCode
 * uses the string's hash so equal messages hash alike.
 */
package app.voucher

class UpdateMessage(val message: String) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateMessage) return false

        return message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "UpdateMessage(" +
            "message=$message" +
            ")"
    }
}
