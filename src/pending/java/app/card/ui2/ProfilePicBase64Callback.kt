/*
 * Turns an image pick result into Base64 text of JPEG bytes and passes it to callback. A pick
 * error or a decode failure is only logged. A result with no uri does nothing. So callback runs
 * only after a successful decode. Decoding uses MediaStore below API 28 and ImageDecoder from API
 * 28 on.
 */
package app.card.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import logging.AppLog
import picker.ImagePickResult
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.Objects

// Turns a picked image into a Base64 encoded JPEG and hands it to the callback; both kinds behave the same
class ProfilePicBase64Callback(
    val context: Context,
    val callback: (String) -> Unit,
    val kind: Int
) : Function1<ImagePickResult, Unit> {

    /**
     * The error is checked before the uri, so a result that has both is treated as a failure.
     */
    override fun invoke(result: ImagePickResult) {
        when (this.kind) {
            0 -> {
                val error = result.error
                if (error == null) {
                    val uri = result.uri
                    if (uri != null) {
                        val bitmap: Bitmap? = try {
                            // ImageDecoder exists only from API 28. Older devices fall back to
                            // MediaStore.Images.Media.getBitmap.
                            if (Build.VERSION.SDK_INT < 28) {
                                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                            } else {
                                val source = ImageDecoder.createSource(context.contentResolver, uri)
                                ImageDecoder.decodeBitmap(source)
                            }
                        } catch (e: Exception) {
                            // Any exception from reading or decoding the uri is logged, and return
                            // leaves invoke without calling callback.
                            Objects.toString(e)
                            AppLog.tree.log()
                            return
                        }
                        val stream = ByteArrayOutputStream()
                        if (bitmap != null) {
                            // JPEG quality 92 on Android's 0 to 100 scale keeps most detail and
                            // still compresses the data.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream)
                        }
                        // The basic java.util encoder pads the output and adds no line breaks. For
                        // example, 3 bytes become 4 characters, and 4 bytes become 8 characters
                        // ending in two equals signs.
                        callback(Base64.getEncoder().encodeToString(stream.toByteArray()))
                    }
                } else {
                    // A failed pick is only logged, and callback is not called.
                    Objects.toString(error)
                    AppLog.tree.log()
                }
            }
            else -> {
                // This branch repeats the kind 0 steps exactly: the error check, the API 28 split,
                // quality 92 and Base64 output.
                val error = result.error
                if (error == null) {
                    val uri = result.uri
                    if (uri != null) {
                        val bitmap: Bitmap? = try {
                            if (Build.VERSION.SDK_INT < 28) {
                                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                            } else {
                                val source = ImageDecoder.createSource(context.contentResolver, uri)
                                ImageDecoder.decodeBitmap(source)
                            }
                        } catch (e: Exception) {
                            Objects.toString(e)
                            AppLog.tree.log()
                            return
                        }
                        val stream = ByteArrayOutputStream()
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream)
                        }
                        callback(Base64.getEncoder().encodeToString(stream.toByteArray()))
                    }
                } else {
                    Objects.toString(error)
                    AppLog.tree.log()
                }
            }
        }
    }
}
