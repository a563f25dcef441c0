/*
 * Downloads the card pictures, writes each one that has an image to local storage under its id,
 * then prunes stored files in the cardImages directory that the response no longer covers. The
 * flow emits loading, a Boolean result, then idle. Pruning runs only after every save has
 * returned, and is skipped if a save throws.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.dto.AlnoRioPictureWrapperDto
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetPictures(
    private val context: Context,
    private val service: CardService,
) {
    fun execute(): Flow<DataState2<Boolean>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))

        val result: DataState2<Boolean> = try {
            val wrappedPictures = service.getPictures()

            wrappedPictures.forEach { wrappedPicture ->
                wrappedPicture.image?.let {
                    FilesUtils.saveBase64ImageToFileSystem(
                        context,
                        it.base64,
                        wrappedPicture.id.toString()
                    )
                }
            }

            deleteUnusedPictures(wrappedPictures)

            DataState2.Data(true)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Failures are reported as Data(false), not Error, so collectors only learn whether
            // the sync succeeded.
            DataState2.Data(false)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    private fun deleteUnusedPictures(
        wrappedPictures: List<AlnoRioPictureWrapperDto>
    ) {
        // Pruning errors are logged and swallowed, so the caller still gets Data(true).
        try {
            val fileNames =
                FilesUtils.getFileNamesOfDirectory(
                    context,
                    "cardImages"
                )
            // This lists the fileNames whith extension, eg: [4.jpg]
            val wrappedPicturesFilenames = wrappedPictures
                .filter {
                    it.image != null
                }
                .map {
                    // Example: received ids 4 (with image) and 5 (no image) keep only 4.jpg, so a
                    // stored 3.jpg is deleted.
                    String.format("%s.jpg", it.id.toString())
                }
                .toSet()
            // Deletes every stored file that no longer matches a received picture
            fileNames.minus(wrappedPicturesFilenames).forEach {
                FilesUtils.deleteFile(
                    context,
                    "cardImages",
                    it
                )
            }
        } catch (e: Exception) {
            Timber.e("Failed to delete unused pictures")
            e.printStackTrace()
        }
    }
}
