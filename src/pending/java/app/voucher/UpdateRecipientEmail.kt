/*
 * A screen action holding an email string as given, so addresses differing only in letter case or
 * spaces count as different actions.
 */
package app.voucher

class UpdateRecipientEmail(val email: String) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateRecipientEmail) return false

        return email == other.email
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "UpdateRecipientEmail(" +
            "email=$email" +
            ")"
    }
}
