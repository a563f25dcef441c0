/*
 * Produces a flow of card-list states in three stages: cached cards with the images already on
 * disk, then the same cards with freshly downloaded images, then cards reloaded from the API and
 * written back to the database. Each stage runs only when the previous one produced Data. The
 * first Error skips the remaining stages and is emitted last. Image files in the "cardImages"
 * directory are named by card id, and the ids downloaded in stage two feed the final stage. The
 * flow always ends with an Idle progress state.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import android.graphics.BitmapFactory
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.dto.AlnoRioPictureWrapperDto
import com.norvilio.card.datasource.network.mapping.toAlnoRioEntity
import com.norvilio.card.datasource.network.mapping.toAlnoRioList
import com.norvilio.card.datasource.network.mapping.toNoeCards
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import com.norvilio.database.dao.AlnoRioDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetCardsWithImages(
    private val context: Context,
    private val dao: AlnoRioDao,
    private val service: CardService
) {

    fun execute(): Flow<DataState2<List<AlnoRio>>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))

        var cards: List<AlnoRio> = emptyList()
        var newImageIds: List<Int> = emptyList()
        var result: DataState2<List<AlnoRio>> = try {
            // The directory scan runs before the cache load, so the first emission shows only
            // images saved by earlier runs.
            val cardIdsWithAlreadyLoadedImages = getCardIdsWithAlreadyLoadedImages()
            cards = loadAndSortCardsFromCache()
            DataState2.Data(cards.withImages(cardIdsWithAlreadyLoadedImages))
        } catch (e: Exception) {
            // Cancellation is rethrown so the collector stops, instead of seeing it reported as an
            // Error state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }

        if (result is DataState2.Data) {
            emit(result)

            // With an empty cache, Loading stays shown until the final Idle.
            if (cards.isNotEmpty()) {
                emit(DataState2.Loading(ProgressBarState.Idle))
            }
            result = try {
                newImageIds = loadImages()
                DataState2.Data(cards.withImages(newImageIds))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState2.Error(e)
            }
        }

        if (result is DataState2.Data) {
            emit(result)

            if (cards.isNotEmpty()) {
                emit(DataState2.Loading(ProgressBarState.Idle))
            }

            // API failures are reported as an error state without aborting the flow
            result = try {
                val reloaded = reloadCardsFromApi()
                updateInCache(reloaded)
                // Bitmaps are attached from the ids downloaded in stage two, not from the startup
                // scan. If that stage failed, this line is never reached.
                DataState2.Data(reloaded.withImages(newImageIds))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                DataState2.Error(e)
            }
        }
        // This is either the API result or the first Error. If the cache read failed, it is the
        // only result emitted after Loading.
        emit(result)
        Timber.d("finally loading idle")
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    /**
     * Keeps the text before the first dot as the id, so "12.jpg" gives 12. Names without a numeric
     * prefix are dropped.
     */
    private fun getCardIdsWithAlreadyLoadedImages(): List<Int> =
        FilesUtils.getFileNamesOfDirectory(context, "cardImages")
            .mapNotNull { fileName ->
                fileName.split(".")
                    .firstOrNull()
                    ?.toIntOrNull()
            }


    private suspend fun loadAndSortCardsFromCache(): List<AlnoRio> =
        dao.getCards().toAlnoRioList().sortedBy { it.order }

    private suspend fun loadImages(): List<Int> {
        val pictures = service.getPictures()

        pictures.forEach {
            it.image?.let { image ->
                FilesUtils.saveBase64ImageToFileSystem(context, image.base64, it.id.toString())
            }
        }

        // Runs after saving, so files written just now are kept. A failure here is only logged and
        // does not fail the stage.
        deleteUnusedPictures(pictures)

        // Pictures with a null image are left out. Their old files were just deleted, so those
        // cards get no bitmap.
        return pictures
            .filter { it.image != null }
            .map { it.id }
    }

    private suspend fun reloadCardsFromApi(): List<AlnoRio> =
        service.getCards().toNoeCards()

        private fun deleteUnusedPictures(pictures: List<AlnoRioPictureWrapperDto>) {
        try {
            val cachedPictureNames: List<String> =
                FilesUtils.getFileNamesOfDirectory(context, "cardImages")
            // Only names of the form id plus ".jpg" count as up to date. Any cached file under
            // another name or extension is deleted.
            val upToDatePictureNames: Set<String> = pictures
                .filter { it.image != null }
                .map { "%s.jpg".format(it.id.toString()) }.toSet()

            // delete all that are in cached images and not in up to date pictures
            (cachedPictureNames - upToDatePictureNames).forEach {
                FilesUtils.deleteFile(context, "cardImages", it)
            }
        } catch (e: Exception) {
            Timber.e("Failed to delete unused pictures")
            e.printStackTrace()
        }
    }

    private fun List<AlnoRio>.withImages(imagesLoaded: List<Int>): List<AlnoRio> =
        map { card ->
            if (card.id in imagesLoaded) {
                // The file is decoded again on each call, so each stage builds new bitmaps for the
                // same cards.
                val cardImage = FilesUtils.getCardImage(context, card.id.toString())

                card.copy(compressedBitmap = BitmapFactory.decodeFile(cardImage?.absolutePath))
            } else {
                card
            }
        }

    private suspend fun updateInCache(cards: List<AlnoRio>) {
        // Clearing first means the table holds only the reloaded cards. Cards missing from the API
        // response disappear from the cache.
        dao.deleteCards()
        cards.forEach {
            dao.insertCard(it.toAlnoRioEntity())
        }
    }
}
