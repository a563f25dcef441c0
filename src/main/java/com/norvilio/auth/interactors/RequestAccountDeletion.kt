package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestAccountDeletion(private val service: AuthService) {

    fun execute(): Flow<DataState<String>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        try {
            // A null response or a null message yields Data with an empty string, not an error.
            emit(DataState.Data(service.requestAccountDeletion()?.message ?: ""))
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures arrive as a Response carrying the exception message, so no Data is emitted.
            emit(DataState.Response(UIComponent.None(e.message)))
        } finally {
            emit(DataState.Loading(ProgressBarState.Idle))
        }
    }

}
