/*
 * Fetches renewal products together with the user's cards from ShopService and turns those cards
 * into domain cards. It then replaces the locally stored cards with them and pairs each card with
 * the product that has the same card number. The flow emits Loading first, then Data or Error, and
 * then Idle. Cancellation is rethrown instead of being reported as Error.
 */
package com.norvilio.shop.usecases

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.mapping.toAlnoRioEntity
import com.norvilio.card.datasource.network.mapping.toNoeCards
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.RenewalProductCardMappingDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetRenewCardsData(
    private val dao: AlnoRioDao,
    private val service: ShopService,
) {
    /**
     * Loads the renewal products for the user's cards, stores the cards and emits them with their products.
     */
    fun execute(): Flow<DataState2<List<RenewalProductCardMapping>>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val state: DataState2<List<RenewalProductCardMapping>> = try {
            val result = service.getRenewalProducts(fetchUserCards = true)
            // Only entries that carry a userCard produce a card; the others still count as
            // products when matching.
            val cards = result.mapNotNull { it.userCard }.toNoeCards()
            // Storage failures are caught inside persistCardsInDB, so a failed write still yields
            // Data.
            persistCardsInDB(cards)
            DataState2.Data(mapCardsToProduct(cards,result))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(state)
        Timber.d("finally loading idle")
        // Idle follows both Data and Error, so the progress bar is cleared whatever the request
        // outcome.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    private fun mapCardsToProduct(cards: List<AlnoRio>, result: List<RenewalProductCardMappingDto>): List<RenewalProductCardMapping> {
        return cards.map { card ->
            val p = result.firstOrNull { it.cardNumber == card.cardNumber }
            RenewalProductCardMapping(
                card, p
            )
        }
    }


    /**
     * Replaces the stored cards with the given ones
     */
    private suspend fun persistCardsInDB(cards: List<AlnoRio>) {
        try {
            // Deleting before inserting leaves only the new cards; if an insert throws, only the
            // cards inserted before it remain.
            dao.deleteCards()
            cards.forEach { dao.insertCard(it.toAlnoRioEntity()) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
