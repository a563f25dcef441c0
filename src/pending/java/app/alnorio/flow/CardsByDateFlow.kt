package app.alnorio.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import card.network.dto.RetrieveCardRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class CardsByDateFlow(
    private val repo: CardRepository,
    private val millis: Long,
    private val date: LocalDate,
) {

    /**
     * retrieveCard runs before the DAO read, so an empty card table still costs a network call.
     */
    fun asFlow(): Flow<ResultState<*>> = flow {
        emit(LoadingResult(LoadingState))
        try {
            val resp = repo
                .service
                .retrieveCard(
                    RetrieveCardRequestBody(
                        millis = millis,
                        cardExpirationDate = date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                    )
                )
            // Null when no card is stored yet
            val lastOrder = repo
                .cardDao
                .getAllCards()
                .maxOfOrNull { it.order }
            // A new card's order is one above the highest stored order; a stored maximum of 4
            // gives 5. The first card gets 0.
            val fromDto = CardMapper.fromResponse(resp, lastOrder?.plus(1) ?: 0)
            emit(DataResult(fromDto))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(Idle))
        }
    }

}
