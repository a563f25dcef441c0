/*
 * Handles logout for the general settings screen. The screen passes a Logout event carrying a
 * callback. The view model reads the latest token and hands its refresh token to the logout use
 * case. It then copies each Loading progress value into the observable state, and calls the
 * callback when the use case emits Data.
 */
package com.norvilio.mycard.settings.general

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.Logout
import com.norvilio.core.DataState2
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GeneralSettingsViewModel@Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val logoutUseCase: Logout,
    private val getToken: GetToken,
): ViewModel(),
    Trackable by TrackableImpl(){

        /**
         * Single state holder the screen observes; only progressBarState is changed here, and
         * update replaces it with a copy so the other fields keep their previous values.
         */
        val state = MutableStateFlow(GeneralSettingsDataState())

        //event handler
        fun onTriggerEvent(event: GeneralSettingsEvent) {
              when(event) {
                  is GeneralSettingsEvent.Logout -> logoutUser(
                      logoutCallback = event.logoutCallback
                  )
              }
        }

    private fun logoutUser(
        logoutCallback: () -> Unit
    ) {
        viewModelScope.launch {
            val token = AuthService.Factory.getLatestToken(
                getToken = getToken,
            )

            //handle the case when the latest token info
            //comes back as null
            token ?: return@launch
            // The use case returns a stream of states, which is collected inside the same
            // coroutine, so the Loading updates and the callback arrive in the order the use case
            // emits them.
            logoutUseCase.execute(
                refreshToken = token.refreshToken,
            ).collect { dataState: DataState2<Unit> ->
                when(dataState) {
                    is DataState2.Loading -> {
                        state.update {
                            it.copy(progressBarState = dataState.progressBarState)
                        }
                    }
                    is DataState2.Error -> {

                    }
                    is DataState2.Data -> {

                        // Runs on the viewModelScope coroutine and only after logout reports Data,
                        // so nothing in the callback happens before the use case reaches that
                        // state.
                        logoutCallback()
                    }
                }
            }
        }
    }

}
