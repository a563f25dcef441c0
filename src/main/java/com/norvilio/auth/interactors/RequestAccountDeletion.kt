/*
 * Requests account deletion as a flow of Loading, then the result, then Idle. Failures become a UI
 * response, not an Error.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestAccountDeletion(private val service: AuthService) {

    fun execute(): Flow<DataState<String>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        val result: DataState<String> = try {
            // A null response or null message gives an empty string, so Data never holds null.
            DataState.Data(service.requestAccountDeletion()?.message ?: "")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // The exception's message, which may be null, is passed as is.
            DataState.Response(UIComponent.None(e.message))
        }
        emit(result)
        emit(DataState.Loading(ProgressBarState.Idle))
    }

}
