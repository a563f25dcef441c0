/*
 * Text config whose resolution ignores the Context and returns the stored string unchanged;
 * equality compares that string.
 */
package app.content

import android.content.Context

class RawText(
    val value: String
) : TextConfig {
    override fun resolve(context: Context): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawText) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "Raw(value=$value)"
}
