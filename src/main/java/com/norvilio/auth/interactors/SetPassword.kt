/*
 * Sends a new password and a token to the auth service as a cold flow. It emits loading, then the
 * response or an error dialog, then idle.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.dto.SetPasswordRequestBody
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.core.entities.dto.ApiBaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetPassword(
    private val service: AuthService
) {

    fun execute(password: String, token: String): Flow<DataState<ApiBaseResponse>> = flow{
        emit(DataState.Loading(ProgressBarState.Loading))
        val result: DataState<ApiBaseResponse> = try{
            val response = service.setPassword(SetPasswordRequestBody(token, password ))
            DataState.Data(response)
        }catch (e:Exception){
            // Cancellation passes through. Other failures become a dialog titled Error that shows
            // the exception message, or a fixed fallback text when the message is null.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState.Response(
                UIComponent.Dialog(
                    "Error",
                    e.message?: "NotConnected Error"
                )
            )
        }
        emit(result)
        // Idle follows both success and ordinary failure, which clears the progress bar, but it is
        // skipped when the flow is cancelled.
        emit(DataState.Loading(ProgressBarState.Idle))
    }
}
