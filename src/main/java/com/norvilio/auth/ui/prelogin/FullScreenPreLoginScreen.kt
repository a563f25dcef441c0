/*
 * Wraps the shared PreLoginScreen as a full-screen destination. It fills the screen, pads above
 * the navigation bar, and passes a toolbar with a back button as the slot content. The view model
 * and navigation callbacks pass through unchanged, so the behaviour comes from PreLoginScreen.
 */
package com.norvilio.auth.ui.prelogin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvilio.auth.R
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.AppToolbar

@Composable
fun FullScreenPreLoginScreen(
    model: FullScreenPreLoginViewModel = hiltViewModel(),
    navigateLogin: (String, RouteNew?) -> Unit,
    navigateToOtp: (String, String, RouteNew?) -> Unit,
    navigateRegister: (String, String?, RouteNew?) -> Unit,
    openWebScreen: (String, TrackingScreen) -> Unit,
    onNavigateBack: () -> Unit
) {
    PreLoginScreen(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        viewModel = model,
        navigateLogin = navigateLogin,
        navigateToOtp = navigateToOtp,
        navigateRegister = navigateRegister,
        openWebScreen = openWebScreen,
        content = {
            AppToolbar(
                title = stringResource(R.string.checkout_pre_login_navbar_title),
                onBackButtonClicked = onNavigateBack
            )
        }
    )
}
