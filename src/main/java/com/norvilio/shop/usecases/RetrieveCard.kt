/*
 * Looks up a card by number and birthdate through the card service and builds a domain card placed
 * after the cards already stored. It reports progress as a flow that emits Loading, then Data or
 * Error, then Idle.
 */
package com.norvilio.shop.usecases

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.dto.RetrieveCardRequestBody
import com.norvilio.card.datasource.network.mapping.toAlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.database.dao.AlnoRioDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class RetrieveCard(
    private val service: CardService,
    private val cardDao: AlnoRioDao,
) {

    fun execute(
        cardNumber: Long,
        birthdate: LocalDate,
    ): Flow<DataState2<AlnoRio>> {
        return flow {
            emit(
                DataState2.Loading(
                    progressBarState = ProgressBarState.Loading,
                )
            )
            val result: DataState2<AlnoRio> = try {
                // The birthdate is sent as year-month-day text, so 5 March 1990 becomes
                // 1990-03-05.
                val request = RetrieveCardRequestBody(cardNumber, birthdate.toString(DateTimeFormat.forPattern("yyyy-MM-dd")))
                val cardDto = service.retrieveCard(request)

                // lastId is null when no cards are stored yet.
                val lastId = cardDao.getCards().maxOfOrNull { it.order }
                // The new card is ordered after every stored one: stored orders 1, 2 and 4 give it
                // 5, and with no stored cards it gets 0.
                val card = cardDto.toAlnoRio(lastId?.plus(1) ?: 0)
                
                DataState2.Data(
                    data = card,
                )
            } catch (e: Exception) {
                // Coroutine cancellation is also an Exception, and rethrowing it keeps a cancelled
                // collector from receiving an Error state.
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState2.Error(
                    exception = e,
                )
            }
            // Idle follows the result whether the request succeeded or failed, so a progress
            // indicator is cleared in both cases.
            emit(result)
            emit(
                DataState2.Loading(
                    progressBarState = ProgressBarState.Idle,
                )
            )
        }
    }
}
