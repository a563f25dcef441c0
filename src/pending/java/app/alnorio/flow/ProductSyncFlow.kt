/*
 * Syncs renewable cards in a cold flow: after a loading marker, it fetches card renewal products
 * and keeps their non-null user cards. It sorts those cards, saves them and emits them paired with
 * the full response. Failures become an error result, and logging plus an idle marker follow
 * either way.
 */
package app.alnorio.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.logger.LoggerHolder
import app.mapper.CardMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductSyncFlow(
    private val repository: CardSync
) {
    fun build(): Flow<Any> = flow {
        try {
            try {
                emit(LoadingResult(LoadingState.Loading))

                val response = repository.service.getCardRenewalProducts(emptyList(), true)

                // Entries without a user card are dropped here, but pairing below still receives
                // the whole unfiltered response.
                val synced = response
                    .mapNotNull { it.userCard }

                val sorted = CardMapper.sortCards(synced)

                // Saving comes before the data result is emitted, so a save failure produces an
                // error result and no data.
                repository.saveCards(sorted)

                emit(
                    DataResult(
                        repository.pairCards(sorted, response)
                    )
                )

            } catch (e: Exception) {
                e.printStackTrace()

                emit(
                    ErrorResult(e)
                )
            }

        } finally {
            LoggerHolder.logger.log()

            emit(
                LoadingResult(Idle)
            )
        }
    }
}
