/*
 * Hosts the login OTP screen. It reads state from the Hilt-provided view model and renders it
 * through OtpContent inside a scaffold with a back toolbar. Every user event goes back to
 * model.onTriggerEvent, and navigation side effects go to navigateToLoginSuccess.
 */
package com.norvilio.auth.ui.otp.login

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
import com.norvilio.auth.ui.otp.OtpSideEffect
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

@Composable
fun OtpLoginScreen(
    model: OtpLoginViewModel = hiltViewModel(),
    navigateToLoginSuccess: (RouteNew?) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below started, so updates are not processed in the
    // background.
    val state by model.state.collectAsStateWithLifecycle()

    // Holds the latest callback, so the remembered flow below calls the current lambda instead of
    // the first one.
    val currentNavigateToLoginSuccess = rememberUpdatedState(navigateToLoginSuccess)
    // The flow is built once per model. Collecting it as state with initial null only runs onEach
    // while started; the value goes unused.
    remember(model) { model.sideEffects.onEach {
        when (it) {
            is OtpSideEffect.NavigateToSuccess -> {
                currentNavigateToLoginSuccess.value(it.successDestination)
            }
        }
    } }.collectAsStateWithLifecycle(null)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.login_label_login),
                onBackButtonClicked = onNavigateBack
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.primary
    ) { padding ->
        OtpContent(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            onTriggerEvent = model::onTriggerEvent
        )
    }
}
