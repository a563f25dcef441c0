/*
 * Builds a cold flow that sends the personalization request unchanged for one card and reports
 * loading, outcome and the return to Idle as ResultState values.
 */
package app.cards.flow

import api.model.ApiErrorException
import app.auth.otp.toAppError
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import card.network.dto.RegisterCardRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitCardFlow(
    private val repository: CardRepository,
    private val cardId: Long,
    private val request: RegisterCardRequest
) {
    fun execute(): Flow<ResultState> = flow {
        emit(LoadingResult(LoadingState))
        try {
            val response = repository.service.setPersonalization(cardId, request)
            // An error field in the response becomes an ErrorResult wrapping ApiErrorException,
            // while DataResult(Unit) signals success.
            if (response.error != null) {
                emit(ErrorResult(ApiErrorException(response.toAppError())))
            } else {
                emit(DataResult(Unit))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // Emitted after either outcome so observers leave the loading state.
            emit(LoadingResult(Idle))
        }
    }
}
