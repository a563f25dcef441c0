/*
 * Text config that resolves to the string resource with the stored id; getString throws
 * Resources.NotFoundException for an unknown id.
 */
package app.content

import android.content.Context

class ResourceText(
    val resId: Int
) : TextConfig {
    override fun resolve(context: Context): String {
        return context.getString(resId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceText) return false
        return resId == other.resId
    }

    /**
     * The id itself serves as the hash, which is consistent with equals on id.
     */
    override fun hashCode(): Int = resId
    override fun toString(): String = "Resource(resId=$resId)"
}
