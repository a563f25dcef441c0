/*
 * Shows the one-time-code step of registration. It renders the view model's state through
 * OtpContent and sends user events back to the model. It turns each NavigateToSuccess side effect
 * into a call of the navigation callback.
 */
package com.norvilio.auth.ui.otp.register

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvilio.auth.R
import com.norvilio.auth.ui.otp.OtpContent
import com.norvilio.auth.ui.otp.OtpDataState
import com.norvilio.auth.ui.otp.OtpSideEffect
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.coroutines.flow.onEach

/**
 * The model defaults to a Hilt-provided instance. The success callback receives the effect's
 * destination, which may be null.
 */
@Composable
fun OtpRegisterScreen(
    model: OtpRegisterViewModel = hiltViewModel(),
    navigateToRegisterSuccess: (RouteNew?) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Each new OtpDataState the model emits recomposes the screen.
    val state: OtpDataState by model.state.collectAsStateWithLifecycle()
    // Side effects are consumed while the screen is at least started
    val currentNavigateToRegisterSuccess = rememberUpdatedState(navigateToRegisterSuccess)
    // remember(model) keeps one flow across recompositions, so collection only restarts if the
    // model changes. The updated-state holder lets the newest callback run without rebuilding the
    // flow. The null-initial state value is never read; collecting it only drives the onEach.
    remember(model) { model.sideEffects
        .onEach { effect ->
            when (effect) {
                is OtpSideEffect.NavigateToSuccess -> currentNavigateToRegisterSuccess.value(effect.successDestination)
            }
        } }.collectAsStateWithLifecycle(initialValue = null)

    // The Scaffold's inner padding is applied to the content so it stays clear of the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
        topBar = {
            AppToolbar(
                onBackButtonClicked = onNavigateBack,
                title = stringResource(R.string.registration_label_title),
            )
        },
        content = {
            OtpContent(
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                onTriggerEvent = model::onTriggerEvent,
            )
        }
    )
}
