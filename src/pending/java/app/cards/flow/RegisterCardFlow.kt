/*
 * Builds a cold flow that deletes the card's personalization picture, then resends the
 * personalization data without its profile image, reporting progress as ResultState values. Each
 * collection repeats both calls.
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
import card.network.dto.RegisterCardData
import card.network.dto.RegisterCardRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterCardFlow(
    private val repository: CardRepository,
    private val cardId: Long,
    private val request: RegisterCardRequest
) {
    fun execute(): Flow<ResultState> = flow {
        emit(LoadingResult(LoadingState))
        try {
            // Runs first, so if it throws, setPersonalization is skipped and the exception becomes
            // an ErrorResult.
            repository.service.deletePersonalizationPicture(cardId)
            val registerData = RegisterCardData.withoutProfileImage(request.registerData)
            val updatedRequest = RegisterCardRequest(
                registerData = registerData,
                assignmentData = request.assignmentData
            )
            val response = repository.service.setPersonalization(cardId, updatedRequest)
            // An error returned in the response is reported as an ErrorResult rather than thrown.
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
