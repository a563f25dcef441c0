/*
 * Holds the state of an excursion detail screen that shows a web page. On creation it reads the
 * route arguments once to fill title, url and favourite flag. If an id is present, it also starts
 * collecting the cached excursion from GetFavorite. Screen events arrive through onTriggerEvent,
 * which saves, clears or reads the token, or drops the head of the message queue. Reading the
 * token keeps the token, its cookie string and a reload request in state, while dialogs from the
 * favourite flow are appended to the shared queue.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.ClearToken
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.InvalidateTokensInClient
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.core.DataState
import com.norvilio.core.NetworkState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.core.WebViewAction
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.excursions.interactors.GetFavorite
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class DetailScreenViewModel
@Inject
constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getFavorite: GetFavorite,
    private val getToken: GetToken,
    private val saveToken: SaveToken,
    private val clearToken: ClearToken,
    private val invalidateTokensInClient: InvalidateTokensInClient
) : ViewModel(), Trackable by TrackableImpl() {

    val state: MutableStateFlow<DetailScreenDataState> = MutableStateFlow(DetailScreenDataState())

    init {
        getNavArguments()
    }

    private fun getNavArguments() {
        val args =
            savedStateHandle.toRoute<RouteNew.ExcursionDetail>()

        // A missing url becomes an empty string, so state.url is never null.
        state.update { old ->
            old.copy(
                title = args.title,
                url = args.url ?: "",
                isFavorite = args.isFavorite
            )
        }

        // Without an id no excursion is loaded, and the error is only logged.
        args.id?.let {
            getExcursionFromCache(it)
        } ?: run {
            Timber.e("Invalid ID for cache")
        }
    }

    fun onTriggerEvent(event: DetailScreenEvents) {
        when (event) {
            is DetailScreenEvents.OnSaveToken -> {
                // invalidateTokensInClient runs only after the suspending save has finished.
                viewModelScope.launch {
                    saveToken(event.tokenInfo)
                    invalidateTokensInClient.execute()
                }
            }
            DetailScreenEvents.ClearToken -> {
                clearToken()
            }
            DetailScreenEvents.GetToken -> {
                getToken()
            }
            DetailScreenEvents.OnRemoveHeadFromQueue -> {
                removeHeadMessage()
            }
        }
    }

    private fun removeHeadMessage() {
        try {
            val queue = state.value.errorQueue
            // The queue is mutated in place, and any exception from remove() is caught below and
            // only logged.
            queue.remove()
            // A copy holding the same queue instance equals the current value, so MutableStateFlow
            // would not emit it. Setting an empty queue first makes both assignments distinct
            // values, so collectors see the change.
            state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = state.value.copy(errorQueue = queue)
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }

    fun handleNetworkChange(networkState: NetworkState) {
        state.value = state.value.copy(networkState = networkState)
    }

    private fun getExcursionFromCache(id: Int) {
        // The flow is collected in viewModelScope and stops when the ViewModel is cleared.
        getFavorite.execute(id).onEach { dataState ->
            when (dataState) {
                is DataState.Response -> {
                    when (dataState.uiComponent) {
                        is UIComponent.Dialog -> {
                            appendToMessageQueue(dataState.uiComponent)
                        }
                        is UIComponent.None -> {
                            Timber.d((dataState.uiComponent as UIComponent.None).message)
                        }
                        else -> {}
                    }
                }
                is DataState.Data -> {
                    // A Data result with null is ignored, so the previously shown excursion stays.
                    dataState.data?.let { excursion ->
                        state.value = state.value.copy(excursion = excursion)
                    }
                }
                is DataState.Loading -> {
                    state.value = state.value.copy(progressBarState = dataState.progressBarState)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun appendToMessageQueue(uiComponent: UIComponent) {
        val queue = state.value.errorQueue
        queue.add(uiComponent)
        // This follows the same two-step assignment as removeHeadMessage, so an in-place add still
        // emits a new state.
        state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
        state.value = state.value.copy(errorQueue = queue)
    }

    private fun getToken() {
        getToken.execute()
            .onEach { dataState ->
                val refresh = (state.value.token == null && dataState != null)
                state.value = state.value.copy(
                    token = dataState,
                    cookieString = updateCookieString(dataState),
                    // Reload the web view when a token becomes available for the first time
                    webViewAction = if (refresh) WebViewAction.Reload else null,
                )
            }
            .launchIn(viewModelScope)
    }

    private fun clearToken() {
        viewModelScope.launch {
            clearToken.execute()
        }
    }

    private suspend fun saveToken(data: TokenInfo) {
        Timber.d("saveToken")
        saveToken.execute(data)
    }

    private fun updateCookieString(data: TokenInfo?): String {
        // The cookie is built only when both tokens are non-empty; an access token "a" with an
        // empty refresh token yields "".
        return if (data != null && data.isTokenInfoFilled()) {
            data.buildCookieString()
        } else {
            ""
        }
    }

    private fun TokenInfo.isTokenInfoFilled() = accessToken.isNotEmpty() && refreshToken.isNotEmpty()

    private fun TokenInfo.buildCookieString() = "jwt_at=$accessToken;jwt_rt=$refreshToken"
}
