/*
 * Pairs a Bitmap with string extras, and derives equality and hash from both fields, so two values
 * match only when the bitmap and the extras are both equal.
 */
package app.cache

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {
    override fun equals(other: Any?): Boolean {
        return other is CacheValue && bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
