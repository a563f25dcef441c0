/*
 * Wraps an insertion-ordered map of string keys to untyped values.
 */
package app.checkout

import java.util.LinkedHashMap

data class VoucherImageThumbnailData(val data: LinkedHashMap<String, Any>)
