/*
 * Shows cached cards from the local DAO, then refreshes them from the network service, stores the
 * fresh list, attaches each card's saved image and emits the list sorted by order. The flow opens
 * with a Loading state and ends with Idle, with cached data and then refreshed data or an error
 * between them. If reading the cache fails, no refresh is tried and only the error is emitted.
 */
package com.norvilio.mycard.interactors

import android.content.Context
import android.graphics.BitmapFactory
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.CardService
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

class GetCards(
    private val context: Context,
    private val dao: AlnoRioDao,
    private val service: CardService
) {
    fun execute(): Flow<DataState2<List<AlnoRio>>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        var cachedCards: List<AlnoRio> = emptyList()
        // cachedCards is kept outside the try so the refresh step can replace it or fall back to
        // it.
        var result: DataState2<List<AlnoRio>> = try {
            cachedCards = dao.getCards().toAlnoRioList()
            DataState2.Data(cachedCards.sortedBy { it.order })
        } catch (e: Exception) {
            // Rethrowing cancellation lets the collector's cancellation stop the flow instead of
            // becoming an error state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(exception = e)
        }

        if (result is DataState2.Data) {
            // emit local data
            emit(result)

            // reloadFromApi swallows its own errors, so after a network failure cachedCards is
            // still the local list and gets its images attached.
            result = try {
                // fetch remote Data
                reloadFromApi {
                    cachedCards = it
                }

                // retrieve imgs
                cachedCards = cachedCards.map { card ->
                    val path = FilesUtils.getCardImage(
                        context,
                        card.id.toString()
                    )?.absolutePath

                    // decodeFile yields null when the file can't be decoded, leaving that card
                    // without a bitmap.
                    card.copy(compressedBitmap = BitmapFactory.decodeFile(path))
                }

                DataState2.Data(cachedCards.sortedBy { it.order })

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState2.Error(exception = e)
            }
        }
        emit(result)
        Timber.d("finally loading idle")
        emit(
            DataState2.Loading(ProgressBarState.Idle)
        )
    }

    /**
     * The cache is cleared only after the service call returns, so a failed request leaves stored
     * cards in place; the callback runs after every card is inserted.
     */
    private suspend fun reloadFromApi(onSuccessFullyLoaded: (List<AlnoRio>) -> Unit) {
        try {
            service.getCards().let {
                clearCache()
                val cards = it.toNoeCards()
                cards.forEach { card ->
                    insertCard(card)
                }
                onSuccessFullyLoaded.invoke(cards)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun clearCache() {
        dao.deleteCards()
    }

    private suspend fun insertCard(card: AlnoRio) {
        dao.insertCard(card.toAlnoRioEntity())
    }
}
