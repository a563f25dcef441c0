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
     * retrieveCard runs before the DAO read, so an empty card table still costs a network call,
     * then yields ErrorResult.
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
            // Throws NoSuchElementException when no card is stored yet
            val lastOrder = repo
                .cardDao
                .getAllCards()
                .maxOf { it.order }
            // A new card's order is one above the highest stored order; a stored maximum of 4
            // gives 5.
            val fromDto = CardMapper.fromResponse(resp, lastOrder + 1)
            emit(DataResult(fromDto))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(Idle))
        }
    }

}
