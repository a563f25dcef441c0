/*
 * Holds the auth web screen state and turns events into token saves, token clears or token
 * observation. At construction, the injected retriever reads the URL and an optional tracking
 * screen from the saved state, and only a non-null screen is tracked. Saving and clearing each run
 * in their own coroutine in viewModelScope. Observe collects the token flow into the state and
 * derives the cookie string from each token. Each Observe event starts a further collector that
 * lives as long as the view model. Tracking calls are delegated to a TaggedHolder instance.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingListener
import app.content.WebViewAction
import app.elements.AppUtils
import app.auth.session.BearerTokenClearer
import app.auth.session.PreferencesFlowProvider
import app.auth.session.SaveTokensUseCase
import app.core.TaggedHolder
import app.logger.LoggerHolder
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class TokenViewModel(
    savedStateHandle: SavedStateHandle,
    private val getToken: PreferencesFlowProvider,
    private val saveToken: SaveTokensUseCase,
    private val clearToken: BearerTokenClearer,
    private val paramsRetriever: (SavedStateHandle) -> Pair<String, TrackingScreen?>,
) : ViewModel(), TrackingListener by TaggedHolder() {
    /**
     * Begins with default AuthWebScreenState values; init replaces only the url before any event
     * can arrive.
     */
    private val _state = MutableStateFlow(AuthWebScreenState())
    init {
        val (url, trackingScreen) = paramsRetriever(savedStateHandle)
        _state.update { it.copy(url = url) }
        if (trackingScreen != null) {
            trackScreen(trackingScreen)
        }
    }

    fun handleEvent(event: AppUtils) {
        when (event) {
            is OnSaveToken -> {
                val tokenInfo = event.tokenInfo
                // The save is a suspend call, so it runs in a coroutine and handleEvent returns at
                // once.
                viewModelScope.launch {
                    (LoggerHolder.getLogger()).log()
                    saveToken.saveTokens(tokenInfo)
                }
            }

            AuthAction.Clear -> {
                viewModelScope.launch {
                    clearToken.clearToken()
                }
            }

            AuthAction.Observe -> {

                getToken.observe()
                    .onEach { itTokenInfo ->
                        // the cookie only has to be pushed to the web view when a token first shows up
                        val requestSetCookie = _state.value.token == null && itTokenInfo != null
                        // The cookie stays empty unless both tokens are non-empty; with access "a"
                        // and refresh "r" it is "jwt_at=a;jwt_rt=r". Later emissions set
                        // webViewAction back to null, so SetCookie lasts only until the next
                        // emission.
                        _state.value = _state.value.copy(
                            token = itTokenInfo,
                            cookieString = if ((itTokenInfo == null || itTokenInfo.accessToken.isEmpty() || itTokenInfo.refreshToken.isEmpty())) {
                                ""
                            } else {
                                "jwt_at=${itTokenInfo.accessToken};jwt_rt=${itTokenInfo.refreshToken}"
                            },
                            webViewAction = if (requestSetCookie) WebViewAction.SetCookie else null
                        )
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
