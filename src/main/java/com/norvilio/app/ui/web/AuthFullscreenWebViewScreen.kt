/*
 * Shows a web page full screen under a toolbar, driven by the state of AuthWebViewModel. When the
 * screen is created it asks the model for a token. The collected state then supplies the token,
 * cookie string, URL and action to the web view container. The container's callbacks send events
 * back to the model to save a refreshed token, clear the token before leaving for login, or report
 * tracking, and the page title flows up into the toolbar.
 */
package com.norvilio.app.ui.web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.ui.webview.AuthWebViewContainer
import com.norvilio.core.NetworkState
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.utils.DisposableEffectWithLifeCycle
import com.norvilio.ui_core.components.AppToolbar

@Composable
fun AuthFullScreenWebViewScreen(
    model: AuthWebViewModel = hiltViewModel(),
    networkState: NetworkState,
    onNavigateBack: () -> Unit,
    onNavigateToLogin: (sessionExpired:Boolean) -> Unit,
    onProgressChange: ((Int) -> Unit)? = null
) {
    // Local title that lives only in this composition; it starts empty, so the toolbar is blank
    // until the container reports a title through onPageUrl.
    var title by remember { mutableStateOf("") }
    // GetToken is sent from the onCreate callback; until the model's state changes, the container
    // receives an empty URL and a null token.
    DisposableEffectWithLifeCycle(
        onCreate = {
            model.onTriggerEvent(AuthWebScreenEvents.GetToken)
        }
    )
    // Collects only while the lifecycle is at least STARTED; reading state.value below makes the
    // container recompose whenever the model emits new state.
    val state = model.state.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppToolbar(
            title = title,
            onBackButtonClicked = onNavigateBack
        )
        AuthWebViewContainer(
            networkState = networkState,
            modifier = Modifier.fillMaxSize(),
            info = state.value.token,
            cookieString = state.value.cookieString,
            url = state.value.url,
            action = state.value.webViewAction,
            onUpdateToken = { token ->
                model.onTriggerEvent(AuthWebScreenEvents.OnSaveToken(tokenInfo = token))
            },
            onNavigateToLogin = {
                model.onTriggerEvent(AuthWebScreenEvents.ClearToken)
                onNavigateToLogin.invoke(false)
            },
            onPageUrl = { screenTitle ->
                title = screenTitle
            },
            trackEvent = { webTrackingEvent ->
                model.trackEvent(trackingEvent = TrackingEvent.WebTrackingEvent(webTrackingData = webTrackingEvent))
            }
        )
    }
}
