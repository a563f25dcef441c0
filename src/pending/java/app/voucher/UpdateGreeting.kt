/*
 * A screen action holding greeting text, compared and hashed by that string, so actions match only
 * when the text matches character for character.
 */
package app.voucher

class UpdateGreeting(val greeting: String) : ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateGreeting) return false

        return greeting == other.greeting
    }

    override fun hashCode(): Int {
        return greeting.hashCode()
    }

    override fun toString(): String {
        return "UpdateGreeting(" +
            "greeting=$greeting" +
            ")"
    }
}
