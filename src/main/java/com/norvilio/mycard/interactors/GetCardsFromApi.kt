/*
 * Fetches cards from the service, replaces the locally stored cards with the fetched ones, and
 * emits the cards with images decoded from stored files. Collectors see a loading state, then a
 * data or error result, then an idle state.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import android.graphics.BitmapFactory
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toAlnoRioEntity
import com.norvilio.card.datasource.network.mapping.toNoeCards
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.FilesUtils
import com.norvilio.database.dao.AlnoRioDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetCardsFromApi constructor(
    private val context: Context,
    private val dao: AlnoRioDao,
    private val service: CardService
) {
    /**
     * Emits Loading, then Data or Error, and always ends with Idle.
     */
    fun execute(): Flow<DataState2<List<AlnoRio>>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))

        // The result is built inside try so the Idle emission below runs after both success and an
        // ordinary failure.
        val result: DataState2<List<AlnoRio>> = try {

            val cards = service.getCards()

            // The old rows are deleted only after getCards returns, so a failed request leaves the
            // previous cache in place.
            clearCache()

            val mappedCards = cards.toNoeCards()

            mappedCards.forEach {
                insertCard(it)
            }

            // Attach the locally stored card image to each card
            val data = mappedCards.map {
                val imageFile = FilesUtils.getCardImage(context, it.id.toString())
                // A card whose stored file cannot be decoded gets a null compressedBitmap.
                it.copy(compressedBitmap = BitmapFactory.decodeFile(imageFile?.absolutePath))
            }

            DataState2.Data(data)
        } catch (e: Exception) {
            // Cancellation is rethrown so that stopping the collector cancels the flow instead of
            // being reported as an Error state; in that case no Idle is emitted.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        Timber.d("finally loading idle")
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    private suspend fun clearCache(){
        dao.deleteCards()
    }

    private suspend fun insertCard(card: AlnoRio){
        dao.insertCard(card.toAlnoRioEntity())
    }

}
