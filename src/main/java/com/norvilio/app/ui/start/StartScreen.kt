package com.norvilio.app.ui.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.app.ui.web.AuthWebScreenEvents
import com.norvilio.auth.ui.webview.AuthWebViewContainer
import com.norvilio.core.NetworkState
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen

/**
 * Start screen that displays authentication web view content in a full-screen layout.
 * Uses reusable AuthWebViewContainer for rendering authentication content.
 * Manages token retrieval lifecycle and screen tracking.
 *
 * @param networkState Current network connection state
 * @param model View model providing screen logic and state
 * @param onNavigateToLogin Callback invoked after the token has been cleared
 * @param onStartSearch Callback passed to the start toolbar
 * @param openMap Callback invoked by the web view container with an integer argument
 */
@Composable
fun StartScreen(
    networkState: NetworkState,
    model: StartViewModel = hiltViewModel(),
    onNavigateToLogin: () -> Unit,
    onStartSearch: () -> Unit,
    openMap: (Int?) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the web view gets no state
    // updates in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // The constant key runs this once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(true) { model.onTriggerEvent(AuthWebScreenEvents.GetToken) }
    // Also keyed on a constant, so the start screen is tracked once per entry into composition.
    LaunchedEffect(Unit) { model.trackScreen(TrackingScreen.Start) }

    // imePadding follows systemBarsPadding, so the keyboard adds only the height beyond the
    // navigation bar already applied.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StartToolbar(onStartSearch = onStartSearch)

        // On clear, the ClearToken event is sent before the login navigation callback runs.
        AuthWebViewContainer(
            networkState = networkState,
            modifier = Modifier.fillMaxSize(),
            info = state.token,
            cookieString = state.cookieString,
            url = state.url,
            action = state.webViewAction,
            onUpdateToken = { tokenInfo ->
                model.onTriggerEvent(AuthWebScreenEvents.OnSaveToken(tokenInfo))
            },
            onNavigateToLogin = {
                model.onTriggerEvent(AuthWebScreenEvents.ClearToken)
                onNavigateToLogin()
            },
            onOpenMap = openMap,
            trackEvent = { trackingData ->
                model.trackEvent(TrackingEvent.WebTrackingEvent(trackingData))
            }
        )
    }
}
