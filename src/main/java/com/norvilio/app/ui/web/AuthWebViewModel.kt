/*
 * Holds the state of a full-screen auth web view and turns screen events into token interactor
 * calls. At creation it reads the URL and an optional tracking screen from saved state, puts the
 * URL in state and reports the screen. Events passed to onTriggerEvent either change the URL in
 * state directly or launch interactor calls in viewModelScope. Once GetToken starts observing,
 * each emitted token rewrites state with that token, a cookie string built from it and, on the
 * first non-null token, a reload action.
 */
package com.norvilio.app.ui.web

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.ClearToken
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.core.WebViewAction
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
open class AuthWebViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getToken: GetToken,
    private val saveToken: SaveToken,
    private val clearToken: ClearToken,
    private val paramsRetriever: (SavedStateHandle) -> Pair<String, TrackingScreen?>,
    private val trackable: Trackable = TrackableImpl(),
) : ViewModel(), Trackable by trackable {
    /**
     * Declared before the init block, so it already exists when init writes the URL into it.
     */
    val state: MutableStateFlow<AuthWebScreenDataState> =
        MutableStateFlow(AuthWebScreenDataState())

    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        getToken: GetToken,
        saveToken: SaveToken,
        clearToken: ClearToken,
    ) : this(
        savedStateHandle = savedStateHandle,
        getToken = getToken,
        saveToken = saveToken,
        clearToken = clearToken,
        paramsRetriever = {
            val route = savedStateHandle.toRoute<RouteNew.AuthFullscreenWebView>()
            val fixedUrl = URLDecoder.decode(route.url, "UTF-8")
            fixedUrl to route.trackingScreen
        },
    )

    init {
        val (url, screenEvent) = paramsRetriever(savedStateHandle)
        state.update {
            it.copy(url = url)
        }
        screenEvent ?.let {
            trackable.trackScreen(it)
        }
    }

    private fun getToken() {
        // Collects for the view model's lifetime. A reload is requested only when state held no
        // token and this emission has one, so any later emission sets the action back to null.
        getToken.execute().onEach { token ->
            val needToRefreshWebView = state.value.token == null && token != null
            state.value = state.value.copy(
                token = token,
                cookieString = updateCookieString(token),
                webViewAction = if (needToRefreshWebView) WebViewAction.Reload else null
            )
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: AuthWebScreenEvents) {
        when (event) {
            is AuthWebScreenEvents.OnLoadUrl -> loadUrl(event.url)
            is AuthWebScreenEvents.OnSaveToken -> saveToken(event.tokenInfo)
            AuthWebScreenEvents.GetToken -> getToken()
            AuthWebScreenEvents.ClearToken -> clearToken()
        }
    }

    private fun clearToken() {
        viewModelScope.launch {
            clearToken.execute()
        }
    }

    private fun loadUrl(url: String) {
        state.value = state.value.copy(url = url)
    }

    private fun saveToken(tokenInfo: TokenInfo) {
        viewModelScope.launch {
            Timber.d("saveToken")
            saveToken.execute(tokenInfo)
        }
    }

    /**
     * Returns an empty string when there is no token or either part is empty; otherwise access
     * token a and refresh token r yield jwt_at=a;jwt_rt=r.
     */
    private fun updateCookieString(tokenInfo: TokenInfo?): String {
        return if (tokenInfo == null || !isTokenInfoFilled(tokenInfo)) {
            ""
        } else {
            buildCookieString(tokenInfo)
        }
    }

    private fun isTokenInfoFilled(tokenInfo: TokenInfo) =
        tokenInfo.accessToken.isNotEmpty() && tokenInfo.refreshToken.isNotEmpty()

    private fun buildCookieString(tokenInfo: TokenInfo) =
        "jwt_at=${tokenInfo.accessToken};jwt_rt=${tokenInfo.refreshToken}"
}
