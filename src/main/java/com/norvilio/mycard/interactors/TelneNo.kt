/*
 * Registers a card number with CardService and sends the birthdate as text; the Flow emits
 * Loading, then Data(Unit) on success or Error with the caught exception, then Idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.dto.AddCardNumberRequestBody
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class TelneNo(
    private val service: CardService
) {

    fun execute(cardNumber: Long, birthdate: LocalDate): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            // The birthdate goes out as a zero-padded year-month-day string, so 5 March 1990
            // becomes 1990-03-05.
            val body = AddCardNumberRequestBody(
                cardNumber,
                birthdate.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
            )
            service.addCardNumber(body)
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Rethrown so that a cancelled collector stops the flow instead of receiving an Error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
