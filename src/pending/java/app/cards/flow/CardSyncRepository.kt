package app.cards.flow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.card.model.CardMapper
import app.card.model.AlnoRio
import app.core.StateCollector
import app.database.CardContainer
import app.database.internal.ExcursionRelationDao
import app.graphics.ImageBitmapHolder
import app.graphics.ImageBitmaps
import app.lambdas.QueryBlock
import app.logger.LoggerHolder
import app.shared.CacheFileResolver
import app.shared.SortComparator
import card.api.CardApiClient
import java.io.File
import java.io.FileOutputStream

/**
 * Repository responsible for synchronizing card data between local cache, API, and Room database.
 *
 * This class handles fetching cards from the remote API, storing them in Room,
 * loading card images from the local cache, and returning a unified list of [AlnoRio] models.
 */
class CardSyncRepository(
    private val dao: ExcursionRelationDao,
    private val context: Context,
    private val service: CardApiClient
) {

    /**
     * Returns a list of card IDs that have images available in the local cache directory.
     *
     * This method scans the cached file names, extracts potential IDs,
     * and filters only those that can be successfully converted to integers.
     */
    private fun listCachedImageIds(): List<Int> =
        CacheFileResolver.listCardImages(context)
            .mapNotNull { it.split(".").firstOrNull()?.toIntOrNull() }

    /**
     * Loads all cards stored in Room and maps them to [AlnoRio] models.
     *
     * Returns the card list sorted with [SortComparator].
     */
    suspend fun loadSortedCards(): List<AlnoRio> {
        val raw = CardContainer.querySuspending(
            QueryBlock(6),
            dao.database,
            true,
            true
        )
        return CardMapper.fromEntities(raw).sortedWith(
            SortComparator(24)
        )
    }

    /**
     * Fetches card images from the remote API and saves them to the local cache.
     *
     * The images are processed, resized, compressed, and stored in the device's internal storage.
     * Any cached images that no longer exist in the backend are deleted.
     *
     * @return A list of IDs of cards that have valid images.
     */
    suspend fun saveImagesAndPrune(): List<Int> {
        val remoteCards = service.listCardPictures()

        for (remote in remoteCards) {
            // Cards without an image are skipped, left out of the returned IDs, and have their
            // cached file deleted by the prune step below.
            val base64 = remote.image?.base64 ?: continue
            // The "<id>.jpg" name must match the name built for pruning and the numeric prefix
            // parsed in listCachedImageIds.
            val fileName = String.format("%s.jpg", remote.id.toString())

            // Decode and process image for caching
            val bmp = StateCollector.decodeBase64(base64)?.let {
                ImageBitmaps.toAndroidBitmap(ImageBitmapHolder(it))
            }

            val screenHeight = context.resources.displayMetrics.heightPixels
            val targetHeight = screenHeight / 4
            // The longer side is scaled to a quarter of the screen height, keeping the aspect ratio
            val scaledBmp = bmp?.let {
                // With a screen height of 2400 the target is 600. A 1200x800 image (aspect 1.5)
                // becomes 600x400, and an 800x1200 one becomes 400x600. Square images take the
                // else branch, and toInt truncates the computed side.
                val aspect = it.width.toFloat() / it.height
                val width: Int
                val height: Int
                if (aspect > 1) {
                    width = targetHeight
                    height = (targetHeight / aspect).toInt()
                } else {
                    width = (targetHeight * aspect).toInt()
                    height = targetHeight
                }
                Bitmap.createScaledBitmap(it, width, height, true)
            } ?: continue

            val file = try {
                // mkdirs returns false without throwing when the folder already exists, so it can
                // run for every card.
                val folder = File(context.filesDir.absolutePath, "cardImages").apply { mkdirs() }
                File(folder, fileName)
            } catch (e: Exception) {
                LoggerHolder.logger.logError()
                continue
            }

            val saved = try {
                // This replaces any existing file for the ID, and use closes the stream even if
                // compress throws.
                FileOutputStream(file).use { out ->
                    scaledBmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                true
            } catch (e: Exception) {
                false
            }

            if (!saved) {
                LoggerHolder.logger.logError()
                continue
            }
        }

        // Remove cached images that no longer exist in the backend
        try {
            val cached = CacheFileResolver.listCardImages(context)
            // Validity is taken from the remote list rather than from the writes above, so a
            // failed write keeps the older file.
            val valid = remoteCards.filter { it.image != null }
                .map { String.format("%s.jpg", it.id.toString()) }
                .toSet()
            (cached - valid).forEach { leftover ->

                File(File(context.filesDir.absolutePath, "cardImages"), leftover).delete()
            }
        } catch (e: Exception) {
            LoggerHolder.logger.logErrorMessage()
            e.printStackTrace()
        }

        return remoteCards.filter { it.image != null }.map { it.id }
    }

    /**
     * Fetches the cards from the backend and maps them with [CardMapper].
     */
    suspend fun fetchRemoteIds() =
        CardMapper.fromRemote(service.listCards())

    /**
     * Saves all provided cards into Room.
     *
     * Clears the existing table and inserts the provided list of [AlnoRio] models.
     */
    suspend fun saveEntities(cards: List<AlnoRio>) {
        // The table is replaced, not merged, and an empty list leaves it empty.
        dao.clearAll()
        cards.forEach { dao.insertAlnoRio(CardMapper.toEntity(it)) }
    }

    /**
     * Attaches cached images to card models whose ID exists in [withImageIds].
     *
     * Those cards get their bitmap through [copyWithBitmap]; the others are returned unchanged.
     */
    fun attachBitmaps(cards: List<AlnoRio>, withImageIds: List<Int>): List<AlnoRio> {
        return cards.map { card ->
            if (card.id in withImageIds) {
                val name = card.id.toString()
                val file = CacheFileResolver.findCardImage(context, name)
                card.copyWithBitmap(BitmapFactory.decodeFile(file?.absolutePath))
            } else card
        }
    }
}
