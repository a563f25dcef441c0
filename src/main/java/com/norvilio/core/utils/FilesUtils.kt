package com.norvilio.core.utils

import android.content.Context
import android.util.Base64
import java.io.File

/**
 * Files in the app's files directory, by folder and name. Card photos are kept as
 * `cardImages/{id}.jpg`.
 */
object FilesUtils {

    /** The photo of the card [id], or null when none is stored. */
    fun getCardImage(context: Context, id: String): File? =
        File(File(context.filesDir, "cardImages"), "$id.jpg").takeIf { it.exists() }

    /** Decodes [base64] and writes it as the photo of the card [id], replacing an older one. */
    fun saveBase64ImageToFileSystem(context: Context, base64: String, id: String) {
        val folder = File(context.filesDir, "cardImages").apply { mkdirs() }
        File(folder, "$id.jpg").writeBytes(Base64.decode(base64, Base64.DEFAULT))
    }

    /** The names (with extension) of the files in [folder]; empty when the folder does not exist. */
    fun getFileNamesOfDirectory(context: Context, folder: String): List<String> =
        File(context.filesDir, folder).list()?.toList().orEmpty()

    fun deleteFile(context: Context, folder: String, fileName: String): Boolean =
        File(File(context.filesDir, folder), fileName).delete()

    /** Deletes every file in [folder]; the folder itself stays. */
    fun deleteFilesOfFolder(context: Context, folder: String) {
        File(context.filesDir, folder).listFiles()?.forEach { it.delete() }
    }
}
