/*
 * Builds one string from an ordered list of text configs: each is resolved against the same
 * Context and the results are joined with no separator, so order matters for both output and
 * equality.
 */
package app.content

import android.content.Context

class CombinedMessage(
    val configs: List<TextConfig>
) : TextConfig {
    constructor(vararg configs: TextConfig) : this(configs.toList())

    override fun resolve(context: Context): String {
        return configs.joinToString("") { it.resolve(context) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedMessage) return false
        return configs == other.configs
    }

    override fun hashCode(): Int = configs.hashCode()
    override fun toString(): String = "Combined(configs=$configs)"
}
