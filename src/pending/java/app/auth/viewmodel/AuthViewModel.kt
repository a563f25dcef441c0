/*
 * Holds the login screen's state and the use cases behind it. Helper blocks such as
 * RequestOtpLambda and ResetPasswordFlowLambda read sessionState and the use-case fields. They
 * push one-off events into events and update uiState, so these members stay public. Tracking calls
 * are delegated to a TaggedHolder.
 */
package app.auth.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.auth.session.BearerTokenResetter
import app.auth.session.FetchStringUseCase
import app.auth.session.ResetPasswordUseCase
import app.auth.session.SaveTokensUseCase
import app.auth.session.TokenRepository
import app.content.Idle
import app.core.TaggedHolder
import app.selmenix.ui.NavArgResolver
import app.navigation.route.BaseRoute
import app.navigation.route.LoginRoute
import app.navigation2.NavArgTypeAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.typeOf

class AuthViewModel(
    savedStateHandle: SavedStateHandle,
    val loginUseCase: TokenRepository,
    val saveToken: SaveTokensUseCase,
    val invalidateTokens: BearerTokenResetter,
    val requestOTP: FetchStringUseCase,
    val resetPassword: ResetPasswordUseCase,
) : ViewModel(), TrackingListener by TaggedHolder(5) {

    // Login route arguments restored from the saved state
    val sessionState = NavArgResolver.resolve(
        savedStateHandle,
        LoginRoute::class,
        mapOf(typeOf<BaseRoute?>() to NavArgTypeAdapter(true, 4))
    ) as LoginRoute

    /**
     * Starts with the progress bar Idle and the other fields empty or null, until a helper updates
     * it with copy().
     */
    val uiState: MutableStateFlow<LoginDataState> = MutableStateFlow(LoginDataState(Idle, "", null))

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event sent while nothing collects is lost.
     */
    val events: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()
}
