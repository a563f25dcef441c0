/*
 * Keeps the excursion detail screen's state in one MutableStateFlow. Init fills the title, url and
 * favourite flag from the navigation route and, if the route has an id, collects that excursion's
 * flow into the state. handleEvent then dismisses queued errors, saves or clears tokens, or
 * watches stored tokens to build the WebView cookie.
 */
package app.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.TrackingListener
import app.auth.session.BearerTokenClearer
import app.auth.session.BearerTokenResetter
import app.auth.session.PreferencesFlowProvider
import app.auth.session.SaveTokensUseCase
import app.content.CommandBuilder
import app.content.DataState
import app.content.DefaultFilter
import app.content.DialogMessage
import app.content.Idle
import app.content.LoadingState2
import app.content.NoneMessage
import app.content.ResponseState
import app.content.WebViewAction
import app.core.TaggedHolder
import app.elements.UiUtils
import app.excursion.ExcursionByIdFlow
import app.excursion.ExcursionRepository
import app.excursions.domain.Excursion
import app.navigation.route.ExcursionDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LoggerHolder

/**
 * Tracking calls on this view model are forwarded to the TaggedHolder instance it delegates to.
 */
class DetailViewModel(
    savedStateHandle: SavedStateHandle,

    private val getFavorite: ExcursionRepository,
    private val getToken: PreferencesFlowProvider,
    private val saveToken: SaveTokensUseCase,
    private val clearToken: BearerTokenClearer,
    private val invalidateTokensInClient: BearerTokenResetter
) : ViewModel(), TrackingListener by TaggedHolder(5) {
    /**
     * Placeholder values, including a dummy excursion, stand until the route and repository supply
     * real ones.
     */
    val state = MutableStateFlow(
        DetailScreenDataState(
            progressBarState = Idle,
            errorQueue = CommandBuilder(mutableListOf()),

            networkState = DefaultFilter,

            title = "",
            url = "",
            isFavorite = false,
            excursion = Excursion.provideDummyExcursion(),
            token = null,
            cookieString = "",
            webViewAction = null,
        )
    )

    init {
        val route = savedStateHandle.toRoute<ExcursionDetail>()
        // A missing url becomes an empty string, and the favourite flag is set only here, from the
        // route.
        state.update { it.copy(title = route.title, url = route.url ?: "", isFavorite = route.isFavorite) }

        // Without an id no flow is collected and the dummy excursion stays. With one, data states
        // replace the excursion unless their data is null, and loading states copy their progress
        // bar state.
        route.id?.apply {
            ExcursionByIdFlow(getFavorite, this)
                .onEach { dataState ->
                    when (dataState) {
                        is ResponseState -> {
                            when (val uiComponent = dataState.uiComponent) {
                                is DialogMessage -> {
                                    val oldQueue = state.value.errorQueue
                                    oldQueue.commands.add(uiComponent)
                                    // Emit an empty queue first so the re-set queue is seen as a change
                                    state.value = state.value.copy(errorQueue = CommandBuilder(mutableListOf()))
                                    // Re-setting the same mutated queue object would give a state
                                    // equal to the current one, and MutableStateFlow drops equal
                                    // values, so collectors would miss the new message.
                                    state.value = state.value.copy(errorQueue = oldQueue)
                                }
                                is NoneMessage -> {
                                    LoggerHolder.debug()
                                }
                            }
                        }
                        is DataState<*> -> {
                            (dataState.data as Excursion?)?.let { excursion ->
                                state.value = state.value.copy(excursion = excursion)
                            }
                        }
                        is LoadingState2 -> {
                            state.value = state.value.copy(progressBarState = dataState.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
        } ?: run {
            LoggerHolder.error()
        }
    }

    fun handleEvent(event: UiUtils) {
        when (event) {
            // Drops the front error and re-emits the mutated queue after an empty one, as in init;
            // any exception is only logged.
            TransitionTargets.tertiary -> {
                try {
                    val oldQueue = state.value.errorQueue
                    oldQueue.removeFirst()
                    state.value = state.value.copy(errorQueue = CommandBuilder(mutableListOf()))
                    state.value = state.value.copy(errorQueue = oldQueue)
                } catch (e: Exception) {
                    LoggerHolder.debug()
                }
            }

            is OnSaveToken -> {
                // Both calls run in order in one coroutine, so the client's bearer token is reset
                // only after the new tokens have been saved.
                viewModelScope.launch {
                    LoggerHolder.debug()
                    saveToken.saveTokens(event.tokenInfo)
                    invalidateTokensInClient.clearBearerToken()
                }
            }

            TransitionTargets.primary -> viewModelScope.launch {
                clearToken.clearToken()
            }

            // Each such event starts another collector tied to viewModelScope that mirrors stored
            // tokens into the state.
            TransitionTargets.secondary -> {
                getToken.observe().onEach { tokenInfo ->
                    val tokenIsNew = state.value.token == null && tokenInfo != null
                    // For access token a and refresh token r the cookie is jwt_at=a;jwt_rt=r.
                    // WebViewAction.Default is set only when the previous token was null and the
                    // new one is not; otherwise the action is cleared.
                    state.value = state.value.copy(
                        token = tokenInfo,
                        cookieString = if (tokenInfo != null && tokenInfo.accessToken.isNotEmpty() && tokenInfo.refreshToken.isNotEmpty()) "jwt_at=${tokenInfo.accessToken};jwt_rt=${tokenInfo.refreshToken}" else "",
                        webViewAction = if (tokenIsNew) WebViewAction.Default else null
                    )
                }.launchIn(viewModelScope)
            }
        }
    }
}
