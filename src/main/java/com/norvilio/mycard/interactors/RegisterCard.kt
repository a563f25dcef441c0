/*
 * Wraps card registration calls as cold flows that report progress and outcome: loading, then data
 * or an error, then idle. API-reported errors and thrown exceptions both become error states,
 * while coroutine cancellation propagates.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.dto.RegisterCardRequest
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.toApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterCard(
    private val service: CardService
) {
    fun execute(
        cardNumber: Long,
        request: RegisterCardRequest
    ): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(
            ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            val res = service.registerCard(cardNumber, request)
            // A response with a non-null error counts as failure even though the call returned
            // normally.
            if (res.error != null) {
                DataState2.Error(ApiErrorException(res.toApiError()))
            } else {
                DataState2.Data(Unit)
            }
        } catch (exception: Exception) {
            // Rethrowing lets cancellation stop the collector instead of becoming an ordinary
            // error state.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            DataState2.Error(exception)
        }
        emit(result)
        // Idle follows the result after success or failure, so the progress indicator clears
        // either way.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    /** Borra la imagen de perfil y registra el formulario en la tarjeta sin imagen. */
    fun executeWithDeleteImage(
        cardNumber: Long,
        request: RegisterCardRequest
    ): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(
            ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            // Deletion runs first; if it throws, registration is skipped and that exception
            // becomes the error.
            service.deleteProfileImage(cardNumber)
            // Only profileImage is cleared; copy keeps every other field.
            val modifiedRequest = request.copy(
                registerData = request.registerData.copy(profileImage = null)
            )
            val res = service.registerCard(cardNumber, modifiedRequest)
            if (res.error != null) {
                DataState2.Error(ApiErrorException(res.toApiError()))
            } else {
                DataState2.Data(Unit)
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            DataState2.Error(exception)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
