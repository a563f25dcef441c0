/*
 * Holds a dialog's title and description as a UI component with value equality, so two instances
 * with the same texts compare equal and hash alike.
 */
package app.content

class DialogMessage(
    val title: String,
    val description: String
) : UIComponent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogMessage) return false
        if (title != other.title) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // The 31-multiplier mix makes the hash depend on field order, so swapping title and
        // description usually changes it.
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Dialog(title=$title, description=$description)"
    }
}
