/*
 * Synchronously turns a card's stored image file into a Base64 string of a JPEG re-encoding at
 * quality 100, or null when no file exists.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.norvilio.core.utils.FilesUtils
import java.io.ByteArrayOutputStream
import java.util.Base64

class GetCardImage(private val context: Context) {

    fun execute(id: Int): String? {
        val image = FilesUtils.getCardImage(context, id.toString()) ?: return null
        return BitmapFactory.decodeFile(image.absolutePath)
            .let {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // If decoding fails, compression is skipped and the empty byte array is still
                // encoded, so null comes only from a missing file.
                it?.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    byteArrayOutputStream
                )
                byteArrayOutputStream.toByteArray()
            }.let {
                Base64.getEncoder().encodeToString(it)
            }
    }
}
