package app.imageload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import http.Headers
import imagesize.Scale
import imagesize.Size

/**
 * A set of processed request values.
 */
data class ImageRequest(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Scale,
    val allowRgb565: Boolean,
    val allowHardware: Boolean,
    val allowConversionToBitmap: Boolean,
    val memoryCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
)
