package app.imageload

import android.graphics.drawable.Drawable
import app.cache.CacheKey
import source.DataSource

/**
 * An image result holding the output [drawable] and its metadata.
 */
data class DrawableResult(
    override val drawable: Drawable,
    override val request: LoadRequest,
    val dataSource: DataSource,
    val metadata: CacheKey?,
    val mimeType: String?,
    val isSampled: Boolean,
    val isPreview: Boolean
) : ImageResult()
