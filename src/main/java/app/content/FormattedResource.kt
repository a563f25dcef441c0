/*
 * Text config that loads a string resource and fills its format placeholders with the stored
 * arguments each time it is resolved.
 */
package app.content

import android.content.Context

class FormattedResource(
    val resId: Int,
    vararg args: Any
) : TextConfig {
    /**
     * Copying the vararg array into a List gives content-based equals and hashCode, which arrays
     * lack.
     */
    val args: List<Any> = args.toList()

    override fun resolve(context: Context): String {
        // A placeholder with no matching argument throws MissingFormatArgumentException, while
        // extra arguments are ignored.
        return String.format(context.getString(resId), *args.toTypedArray())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormattedResource) return false
        return resId == other.resId && args == other.args
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + args.hashCode()
        return result
    }

    override fun toString(): String = "FormattedResource(resId=$resId, args=$args)"
}
