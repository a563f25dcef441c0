/*
 * Builds a cold flow that sends the stamp and date through addCardNumber, reporting Loading, then
 * a Unit result or the caught exception, then Idle.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import card.network.dto.AddCardNumberRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class SaveDateFlow(private val holder: DateServiceHolder, private val stamp: Long, private val date:
LocalDate) {

    fun build(): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(LoadingState.Loading))
            // The date is sent as a year-month-day string with a zero-padded month and day, using
            // a Joda formatter built again each time the flow runs.
            holder.service.addCardNumber(
                AddCardNumberRequestBody(
                    stamp,
                    date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                )
            )
            emit(DataResult(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(LoadingState.Idle))
        }
    }
}
