/*
 * UI component carrying an optional message, compared and hashed by that message alone.
 */
package app.content

class NoneMessage(
    val message: String?
) : UIComponent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoneMessage) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, which matches equals treating two null messages as equal.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "None(message=$message)"
    }
}
