/*
 * A checkout event carrying an id for web checkout navigation, with equality and hashing based
 * only on that id.
 */
package app.events2

class NavigateWebCheckout(
    val id: String,
) : CheckoutEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is NavigateWebCheckout) {
            return false
        }

        if (id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * For example, an id of "42" prints as NavigateWebCheckout(id=42).
     */
    override fun toString(): String {
        return "NavigateWebCheckout(" +
                "id=$id" +
            ")"
    }
}
