/*
 * Composable detail screen that reads all its display data from DetailScreenViewModel's state and
 * sends user and lifecycle actions back as events. On first composition it records a screen view
 * and an open event. On every resume it asks for the token again. Each change of the networkState
 * parameter goes to the view model, and the view model's own stored network state decides which
 * content is shown. When connected, it shows an authenticated web view. When offline, it shows a
 * local view, but only for favorites.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.ui.webview.AuthWebViewContainer
import com.norvilio.core.NetworkState
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.DisposableEffectWithLifeCycle
import com.norvilio.excursions.ui.excursion_detail.components.DetailScreenAppBar
import com.norvilio.ui_core.components.DefaultScreenUI

/**
 * The view of the excursion detail feature
 * It contains views in hierarchical order
 */
@Composable
fun DetailScreenWrapper(
    viewModel: DetailScreenViewModel = hiltViewModel(),
    networkState: NetworkState,
    onBackClicked: () -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    /*
        Data State
     */
    val dataState = viewModel.state.collectAsStateWithLifecycle()

    /*
        Screen tracking
     */
    LaunchedEffect(Unit) {
        // The Unit key means the effect runs once per entry into composition, not on
        // recomposition.
        viewModel.trackScreen(TrackingScreen.ActivityDetail)
        // The title is read when the effect runs, so it is whatever the state holds at that
        // moment. Later title updates are not re-sent.
        viewModel.trackEvent(TrackingEvent.OpenActivityDetail(title = dataState.value.title))
    }

    /*
        Observer & Launched Effects
     */
    DisposableEffectWithLifeCycle(onResume = {
        viewModel.onTriggerEvent(event = DetailScreenEvents.GetToken)
    })

    /*
        Network Availability
     */
    LaunchedEffect(networkState) {
        // This effect is keyed on the parameter, so it runs again on every connectivity change.
        // The view model stores its own copy, which drives the branch below.
        viewModel.handleNetworkChange(networkState)
    }

    /*
        Scaffold UI wrapper
     */
    DefaultScreenUI(
        queue = dataState.value.errorQueue,
        progressBarState = dataState.value.progressBarState,
        networkState = networkState,
        onRemoveHeadFromQueue = {
            viewModel.onTriggerEvent(DetailScreenEvents.OnRemoveHeadFromQueue)
        },
    ) {
        // The content lambda gets the padding for the top bar as it. The Column applies it so the
        // content is not covered.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DetailScreenAppBar(
                    title = dataState.value.title,
                    onBackPressed = onBackClicked,
                )
            },
        ) {
            /*
                Main Screen
             */
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The branch reads the state's network value, not the parameter. The content
                // switches only after handleNetworkChange has updated the state.
                when (dataState.value.networkState) {
                    NetworkState.Connected -> {
                        // On a login redirect, the stored token is cleared before navigating. This
                        // keeps the next resume's GetToken from reusing it.
                        AuthWebViewContainer(
                            networkState = networkState,
                            modifier = Modifier.fillMaxSize(),
                            info = dataState.value.token,
                            cookieString = dataState.value.cookieString,
                            url = dataState.value.url,
                            action = dataState.value.webViewAction,
                            onUpdateToken = { token ->
                                viewModel.onTriggerEvent(DetailScreenEvents.OnSaveToken(tokenInfo = token))
                            },
                            onNavigateToLogin = { _ ->
                                viewModel.onTriggerEvent(DetailScreenEvents.ClearToken)
                                onNavigateToLogin()
                            },
                            trackEvent = { data ->
                                viewModel.trackEvent(
                                    trackingEvent = TrackingEvent.WebTrackingEvent(webTrackingData = data),
                                )
                            },
                        )
                    }

                    NetworkState.NotConnected -> {
                        // A non-favorite excursion has no offline content, so the column stays
                        // empty.
                        if (dataState.value.isFavorite) {
                            OfflineDetailScreen(excursion = dataState.value.excursion)
                        }
                    }
                }
            } // Main Screen
        } // Scaffold
    }
}
